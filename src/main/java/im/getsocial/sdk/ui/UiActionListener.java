package im.getsocial.sdk.ui;

/**
 * Receives the actions a content page produces. Pages hold it; the window makes no calls on it.
 */
public interface UiActionListener {
}
