/*
 * Adds nothing to UiMargins; the default configuration gives 8 units on every side.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * The space between the window frame and its content pages.
 */
public class UiContent extends UiMargins {

    public UiContent(final UiSize marginLeft, final UiSize marginTop, final UiSize marginRight, final UiSize marginBottom) {
        super(marginLeft, marginTop, marginRight, marginBottom);
    }
}
