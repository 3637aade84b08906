/*
 * Height in base-design units, which UiConfig scales to pixels, and a background colour; the
 * default height is 88 units.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * The window's header bar.
 */
public class UiHeader {
    private final UiSize _height;
    private final UiColor _bgColor;

    public UiHeader(final UiSize height, final UiColor bgColor) {
        _height = height;
        _bgColor = bgColor;
    }

    public UiSize getHeight() {
        return _height;
    }

    public UiColor getBgColor() {
        return _bgColor;
    }
}
