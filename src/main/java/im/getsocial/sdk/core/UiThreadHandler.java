/*
 * Queues runnables on the main looper; post returns at once and the runnable runs later on the UI
 * thread.
 */
package im.getsocial.sdk.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main looper.
 */
public class UiThreadHandler {
    private final Handler _handler = new Handler(Looper.getMainLooper());

    public void post(final Runnable runnable) {
        _handler.post(runnable);
    }
}
