/*
 * A full-size frame with a centred ProgressBar, added to and removed from a container through the
 * static methods. showInView checks with find first, so repeated calls leave a single indicator.
 * hideInView removes the first indicator that find returns.
 */
package im.getsocial.sdk.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import javax.annotation.Nullable;

/**
 * A spinner laid over a container. It takes no touches, so the views beneath stay usable.
 */
public class LoadingIndicator extends FrameLayout {

    public LoadingIndicator(final Context context) {
        super(context);
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle of the
        // frame, which showInView sizes to MATCH_PARENT.
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Adds the indicator to the container (a ViewGroup) unless one is there. A null container, as
     * a closed window has, is left alone; so in hideInView.
     */
    public static void showInView(@Nullable final View container) {
        if (container != null && find((ViewGroup) container) == null) {
            ((ViewGroup) container).addView(new LoadingIndicator(container.getContext()),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void hideInView(@Nullable final View container) {
        if (container != null) {
            ((ViewGroup) container).removeView(find((ViewGroup) container));
        }
    }

    @Nullable
    private static LoadingIndicator find(final ViewGroup container) {
        // Searches only the direct children, in order; the first indicator found is the one
        // returned.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof LoadingIndicator) {
                return (LoadingIndicator) container.getChildAt(i);
            }
        }
        return null;
    }
}
