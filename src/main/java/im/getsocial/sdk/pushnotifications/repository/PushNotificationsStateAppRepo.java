/*
 * Shared state of the push feature, reached through ComponentResolver.getRepository, which builds
 * one instance with the implicit no-argument constructor and then keeps handing out that instance.
 */
package im.getsocial.sdk.pushnotifications.repository;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;

import javax.annotation.Nullable;

/**
 * The app's notification action listeners and the callback of a running push registration.
 */
public class PushNotificationsStateAppRepo {
    /**
     * Volatile, so a value set on one thread is seen by reads on other threads; every field may be
     * null.
     */
    private volatile NotificationActionListener _listener;
    private volatile NotificationActionListener _defaultListener;
    /**
     * Read by the registration strategy when the push service answers; when it is null, the
     * outcome is not reported.
     */
    private volatile CompletionCallback _registrationCallback;

    @Nullable
    public NotificationActionListener getListener() {
        return _listener;
    }

    public void setListener(@Nullable final NotificationActionListener listener) {
        _listener = listener;
    }

    @Nullable
    public NotificationActionListener getDefaultListener() {
        return _defaultListener;
    }

    public void setDefaultListener(@Nullable final NotificationActionListener defaultListener) {
        _defaultListener = defaultListener;
    }

    @Nullable
    public CompletionCallback getRegistrationCallback() {
        return _registrationCallback;
    }

    public void setRegistrationCallback(@Nullable final CompletionCallback registrationCallback) {
        _registrationCallback = registrationCallback;
    }
}
