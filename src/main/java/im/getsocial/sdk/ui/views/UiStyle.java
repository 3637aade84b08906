/*
 * Reads text styles from the shared UiConfig and applies them; instances hold no state.
 */
package im.getsocial.sdk.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiTextStyle;

/**
 * Applies the configuration's styles to views.
 */
public class UiStyle {

    private UiStyle() {
    }

    /**
     * The configured styles need nothing from the context.
     */
    public static UiStyle styleWith(final Context context) {
        return new UiStyle();
    }

    /**
     * Sets the font size, scaled to pixels, and colour of the text style with this id.
     */
    public void setTextViewStyle(final TextView textView, final String textStyleId) {
        final UiConfig uiConfig = UiConfig.getInstance();
        // The id must be a key of the configured text styles; the default configuration has only
        // the title style.
        final UiTextStyle textStyle = uiConfig.getModel().getTextStyles().get(textStyleId);
        // COMPLEX_UNIT_PX is used because the scaled value is already in pixels; the default
        // title's 34 units at scale 2 give a 68 px font.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiConfig.scaleValueWithFallback(textStyle.getFontSize()));
        textView.setTextColor(textStyle.getFontColor().getColor());
    }
}
