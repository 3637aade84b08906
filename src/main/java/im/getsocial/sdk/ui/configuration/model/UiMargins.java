/*
 * Holds four lengths in left, top, right, bottom order, the order of the constructor and of
 * ViewHelper.setMargins. UiButton and UiContent extend it. A margin that is null becomes 0 px when
 * scaled through UiConfig.scaleValueWithFallback.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * Margins of an element in base-design units.
 */
public class UiMargins {
    private final UiSize _marginLeft;
    private final UiSize _marginTop;
    private final UiSize _marginRight;
    private final UiSize _marginBottom;

    public UiMargins(final UiSize marginLeft, final UiSize marginTop, final UiSize marginRight, final UiSize marginBottom) {
        _marginLeft = marginLeft;
        _marginTop = marginTop;
        _marginRight = marginRight;
        _marginBottom = marginBottom;
    }

    public UiSize getMarginLeft() {
        return _marginLeft;
    }

    public UiSize getMarginTop() {
        return _marginTop;
    }

    public UiSize getMarginRight() {
        return _marginRight;
    }

    public UiSize getMarginBottom() {
        return _marginBottom;
    }
}
