/*
 * Runtime values for THSuperProperties.sdkRuntime.
 */
package im.getsocial.sdk.generated.thrifty;

/**
 * Constant names match the runtime names that SuperProperties reports.
 */
public enum THSdkRuntime {
    NATIVE,
    UNITY
}
