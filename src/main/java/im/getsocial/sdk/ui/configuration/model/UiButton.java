/*
 * Adds a size and the names of two asset images to the margins it inherits. AssetButton.setBitmaps
 * loads those image names, and ViewHelper.setMargins scales the margins to pixels.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * A header button: its size, margins and the asset images of its normal and pressed states.
 */
public class UiButton extends UiMargins {
    private final UiSize _width;
    private final UiSize _height;
    private final String _bgImageNormal;
    private final String _bgImagePressed;

    public UiButton(final UiSize width, final UiSize height, final String bgImageNormal, final String bgImagePressed, final UiMargins margins) {
        // The four margins are copied out of the given UiMargins in left, top, right, bottom
        // order; that object itself is not kept.
        super(margins.getMarginLeft(), margins.getMarginTop(), margins.getMarginRight(), margins.getMarginBottom());
        _width = width;
        _height = height;
        _bgImageNormal = bgImageNormal;
        _bgImagePressed = bgImagePressed;
    }

    public UiSize getWidth() {
        return _width;
    }

    public UiSize getHeight() {
        return _height;
    }

    public String getBgImageNormal() {
        return _bgImageNormal;
    }

    public String getBgImagePressed() {
        return _bgImagePressed;
    }
}
