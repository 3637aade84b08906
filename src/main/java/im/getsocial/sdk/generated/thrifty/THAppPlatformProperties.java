/*
 * Platform push settings carried in THSdkAuthResponse; boxed fields stay null when absent.
 */
package im.getsocial.sdk.generated.thrifty;

public class THAppPlatformProperties {
    public Boolean pushNotificationsStatus;
    public String pushNotificationsSenderId;
}
