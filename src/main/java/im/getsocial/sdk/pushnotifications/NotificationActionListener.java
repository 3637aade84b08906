/*
 * Implemented by the app and kept in PushNotificationsStateAppRepo.
 */
package im.getsocial.sdk.pushnotifications;

/**
 * Gets the actions of clicked push notifications; returns true when it handled the action.
 */
public interface NotificationActionListener {
    boolean onActionReceived(NotificationAction action);
}
