/*
 * Holds the two lengths that UiConfig.scaleRawValue divides the screen's pixel width and height
 * by; the default design is 640 by 960 units.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * The screen size, in base-design units, that the configuration was designed for.
 */
public class BaseDesign {
    private final UiSize _width;
    private final UiSize _height;

    public BaseDesign(final UiSize width, final UiSize height) {
        _width = width;
        _height = height;
    }

    public UiSize getWidth() {
        return _width;
    }

    public UiSize getHeight() {
        return _height;
    }
}
