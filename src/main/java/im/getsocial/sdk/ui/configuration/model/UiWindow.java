/*
 * Immutable description of the window frame, with every value set in one constructor. Sizes are
 * base-design units that UiConfig scales to pixels. The default window is 600 x 880 units, with no
 * background image.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * The window frame: its size, background (an asset image, or the colour when there is none), the
 * tint over the rest of the screen and its animation style.
 */
public class UiWindow {
    private final UiSize _width;
    private final UiSize _height;
    private final UiColor _bgColor;
    /**
     * Null means no image; the default configuration passes null, so its background colour
     * applies.
     */
    @Nullable
    private final String _bgImage;
    private final UiColor _tintColor;
    private final AnimationStyle _animationStyle;

    /**
     * bgColor comes before tintColor and both are UiColor, so swapping them still compiles.
     */
    public UiWindow(final UiSize width, final UiSize height, final UiColor bgColor, @Nullable final String bgImage, final UiColor tintColor, final AnimationStyle animationStyle) {
        _width = width;
        _height = height;
        _bgColor = bgColor;
        _bgImage = bgImage;
        _tintColor = tintColor;
        _animationStyle = animationStyle;
    }

    public UiSize getWidth() {
        return _width;
    }

    public UiSize getHeight() {
        return _height;
    }

    public UiColor getBgColor() {
        return _bgColor;
    }

    @Nullable
    public String getBgImage() {
        return _bgImage;
    }

    public UiColor getTintColor() {
        return _tintColor;
    }

    public AnimationStyle getAnimationStyle() {
        return _animationStyle;
    }
}
