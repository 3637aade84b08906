/*
 * Builds a full-size overlay from the placeholder_view layout and adds it as the last child of a
 * container, after removing any placeholders already there, so at most one shows at a time. Its
 * background is the configured window colour, so it covers the content beneath it.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;

/**
 * An image, a title and a text shown over a content view in place of what failed to appear.
 */
public class PlaceholderView extends FrameLayout {

    public PlaceholderView(final Context context) {
        super(context);
        // attachToRoot true makes the layout's views children of this FrameLayout, so findViewById
        // on the placeholder finds the title, the text and the image.
        LayoutInflater.from(context).inflate(R.layout.placeholder_view, this, true);
        setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getWindow().getBgColor().getColor());
    }

    /**
     * Covers the container (a ViewGroup) with a placeholder, replacing one already shown there.
     * imageName is a path in the app's assets.
     */
    public static void showInView(final View container, final String title, final String text, final String imageName) {
        // Removing first keeps a second call from stacking a new placeholder over the old one.
        hideInView(container);
        final PlaceholderView placeholder = new PlaceholderView(container.getContext());
        ((TextView) placeholder.findViewById(R.id.placeholder_title)).setText(title);
        ((TextView) placeholder.findViewById(R.id.placeholder_text)).setText(text);
        ((ImageView) placeholder.findViewById(R.id.placeholder_image))
                .setImageDrawable(UiConfig.getInstance().getBitmapDrawable(container.getContext(), imageName));
        ((ViewGroup) container).addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void hideInView(final View container) {
        final ViewGroup group = (ViewGroup) container;
        // Walks from the last child down, so that removing one child doesn't shift the indices
        // still to be checked.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof PlaceholderView) {
                group.removeViewAt(i);
            }
        }
    }
}
