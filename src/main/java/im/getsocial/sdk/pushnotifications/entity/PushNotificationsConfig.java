/*
 * An immutable pair of the enabled flag and the sender id, both read through getters.
 */
package im.getsocial.sdk.pushnotifications.entity;

/**
 * The app's push notification settings as received at authentication.
 */
public final class PushNotificationsConfig {
    private final boolean _enabled;
    private final String _senderId;

    public PushNotificationsConfig(final boolean enabled, final String senderId) {
        _enabled = enabled;
        _senderId = senderId;
    }

    public boolean isEnabled() {
        return _enabled;
    }

    public String getSenderId() {
        return _senderId;
    }
}
