/*
 * Holds only an id; the style itself is looked up by that id in UiConfigModel.getTextStyles.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * The window title, styled by the text style with this id.
 */
public class UiTitle {
    private final String _textStyleId;

    public UiTitle(final String textStyleId) {
        _textStyleId = textStyleId;
    }

    public String getTextStyleId() {
        return _textStyleId;
    }
}
