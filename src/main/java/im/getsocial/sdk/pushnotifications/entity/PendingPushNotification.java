/*
 * Wraps a push payload and exposes only its user check and its actions.
 */
package im.getsocial.sdk.pushnotifications.entity;

import java.util.List;

/**
 * A clicked push notification that waits to be turned into actions.
 */
public final class PendingPushNotification {
    private final PushNotificationPayload _payload;

    public PendingPushNotification(final PushNotificationPayload payload) {
        _payload = payload;
    }

    public boolean isForUser(final String userId) {
        // Calls equals on the argument, so userId must be non-null; a payload without a user id
        // never matches.
        return userId.equals(_payload.userId);
    }

    public List<PushNotificationPayload.Action> getActions() {
        return _payload.actions;
    }
}
