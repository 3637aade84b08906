/*
 * Wraps the Activity; Mvp.View returns it as its Context and posts UI work through it.
 */
package im.getsocial.sdk.ui.internal;

import android.app.Activity;

/**
 * The activity the UI is shown over.
 */
public class UiContext {
    private final Activity _activity;

    public UiContext(final Activity activity) {
        _activity = activity;
    }

    public Activity getActivity() {
        return _activity;
    }
}
