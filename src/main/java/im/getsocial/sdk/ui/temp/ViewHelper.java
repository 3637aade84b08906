/*
 * Each setter reads the view's current layout params, changes them and sets them back, so the view
 * must already have layout params. The UiButton overload scales the configured margins through
 * UiConfig and then uses the pixel version.
 */
package im.getsocial.sdk.ui.temp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiButton;

import javax.annotation.Nullable;

/**
 * Small helpers for sizing and decorating views that already have layout params.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void viewSetBackground(final View view, @Nullable final Drawable background) {
        // A single place through which these views set their backgrounds; null clears the
        // background.
        view.setBackground(background);
    }

    /**
     * Margins in pixels; the view's layout params must be MarginLayoutParams.
     */
    public static void setMargins(final View view, final int left, final int top, final int right, final int bottom) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // Setting the params back, rather than only changing them, makes the view request a new
        // layout.
        view.setLayoutParams(params);
    }

    /**
     * The button's configured margins, scaled to pixels.
     */
    public static void setMargins(final View view, final UiButton button) {
        final UiConfig uiConfig = UiConfig.getInstance();
        // For the default close button (0, 0, 12, 0 units) at scale 2, this sets 0, 0, 24, 0 px.
        setMargins(view,
                uiConfig.scaleValueWithFallback(button.getMarginLeft()),
                uiConfig.scaleValueWithFallback(button.getMarginTop()),
                uiConfig.scaleValueWithFallback(button.getMarginRight()),
                uiConfig.scaleValueWithFallback(button.getMarginBottom()));
    }

    /**
     * Width and height in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public static void setViewDimensions(final View view, final int width, final int height) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
