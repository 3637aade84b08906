/*
 * Turns the payload actions of a pending notification into NotificationAction objects for the app.
 */
package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.core.util.CollectionUtils;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionAccessHelper {
    private NotificationActionAccessHelper() {
    }

    /**
     * The notification's actions, in the order of its payload.
     */
    public static List<NotificationAction> createFromPendingNotification(final PendingPushNotification notification) {
        final List<NotificationAction> actions = new ArrayList<>();
        for (PushNotificationPayload.Action action : notification.getActions()) {
            // Each action gets its own copy of the data, so changes made by a listener never reach
            // the payload; null data becomes an empty map, so getData is never null here, while
            // type may still be null.
            actions.add(new NotificationAction(action.type, CollectionUtils.safetyMapCopy(action.data)));
        }
        return actions;
    }
}
