/*
 * Operating system values for THSuperProperties.deviceOs.
 */
package im.getsocial.sdk.generated.thrifty;

public enum THDeviceOs {
    ANDROID,
    IOS
}
