/*
 * Two callbacks without arguments, one for each change of the window's visibility.
 */
package im.getsocial.sdk.ui;

/**
 * Told when the window opens and when it closes.
 */
public interface ViewStateListener {
    void onOpen();

    void onClose();
}
