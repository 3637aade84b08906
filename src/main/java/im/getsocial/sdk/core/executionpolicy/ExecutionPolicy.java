/*
 * Routes every callback through one UiThreadHandler.
 */
package im.getsocial.sdk.core.executionpolicy;

import im.getsocial.sdk.core.UiThreadHandler;

/**
 * Decides where the SDK runs the app's callbacks: on the UI thread.
 */
public class ExecutionPolicy {
    private final UiThreadHandler _uiThreadHandler;

    public ExecutionPolicy(final UiThreadHandler uiThreadHandler) {
        _uiThreadHandler = uiThreadHandler;
    }

    /**
     * The callback is always queued and never run inline, even when execute is called on the UI
     * thread, so execute returns before the callback runs.
     */
    public void execute(final Runnable callback) {
        _uiThreadHandler.post(callback);
    }
}
