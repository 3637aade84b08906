/*
 * Keys for ComponentResolver.getComponent; NotificationStrategy reads the communication layer and
 * the foreground scheduler by these keys.
 */
package im.getsocial.sdk.core.component;

/**
 * Ids of the components that the SDK registers in its ComponentResolver.
 */
public final class SharedComponentIdentifiers {
    public static final String COMMUNICATION_LAYER = "communication_layer";
    public static final String UI_THREAD_HANDLER = "ui_thread_handler";
    public static final String FOREGROUND_SCHEDULER = "foreground_scheduler";

    private SharedComponentIdentifiers() {
    }
}
