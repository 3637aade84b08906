/*
 * Holds an action's type and data in final fields; the package-private constructor limits creation
 * to this package, as in NotificationActionAccessHelper, and getData hands out the stored map
 * itself.
 */
package im.getsocial.sdk.pushnotifications;

import java.util.Map;

/**
 * One action of a clicked push notification: what to do (type) and with what (data).
 */
public final class NotificationAction {
    private final String _type;
    private final Map<String, String> _data;

    NotificationAction(final String type, final Map<String, String> data) {
        _type = type;
        _data = data;
    }

    public String getType() {
        return _type;
    }

    public Map<String, String> getData() {
        return _data;
    }
}
