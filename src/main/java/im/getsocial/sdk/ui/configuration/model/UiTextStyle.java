/*
 * Pairs a font size and a colour; UiStyle.setTextViewStyle scales the size and applies both. The
 * default title style is 34 units.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * Font size in base-design units and font colour.
 */
public class UiTextStyle {
    private final UiSize _fontSize;
    private final UiColor _fontColor;

    public UiTextStyle(final UiSize fontSize, final UiColor fontColor) {
        _fontSize = fontSize;
        _fontColor = fontColor;
    }

    public UiSize getFontSize() {
        return _fontSize;
    }

    public UiColor getFontColor() {
        return _fontColor;
    }
}
