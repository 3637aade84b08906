/*
 * Wraps one int so that colours are typed apart from sizes.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * A colour as an ARGB int.
 */
public class UiColor {
    private final int _color;

    public UiColor(final int color) {
        _color = color;
    }

    public int getColor() {
        return _color;
    }
}
