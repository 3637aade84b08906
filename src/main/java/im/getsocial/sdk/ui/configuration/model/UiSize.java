/*
 * One immutable, unscaled int; UiConfig.scaleRawValue turns it into pixels.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * A length in base-design units; UiConfig scales it to pixels.
 */
public class UiSize {
    private final int _rawValue;

    public UiSize(final int rawValue) {
        _rawValue = rawValue;
    }

    public int getRawValue() {
        return _rawValue;
    }
}
