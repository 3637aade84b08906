/*
 * Groups the six configured parts of the window, each set once in the constructor and returned as
 * is.
 */
package im.getsocial.sdk.ui.configuration.model;

/**
 * The configured parts of the window.
 */
public class UiElements {
    private final UiWindow _window;
    private final UiHeader _header;
    private final UiTitle _title;
    private final UiContent _content;
    private final UiButton _closeButton;
    private final UiButton _backButton;

    /**
     * closeButton comes before backButton and both are UiButton, so swapping the arguments still
     * compiles while exchanging the two buttons' settings.
     */
    public UiElements(final UiWindow window, final UiHeader header, final UiTitle title, final UiContent content, final UiButton closeButton, final UiButton backButton) {
        _window = window;
        _header = header;
        _title = title;
        _content = content;
        _closeButton = closeButton;
        _backButton = backButton;
    }

    public UiWindow getWindow() {
        return _window;
    }

    public UiHeader getHeader() {
        return _header;
    }

    public UiTitle getTitle() {
        return _title;
    }

    public UiContent getContent() {
        return _content;
    }

    public UiButton getCloseButton() {
        return _closeButton;
    }

    public UiButton getBackButton() {
        return _backButton;
    }
}
