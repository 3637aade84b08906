/*
 * Plain holder of app, SDK and device fields, carried as THSdkAuthRequest.sessionProperties; the
 * runtime and OS are enums, localTime is a boxed Long and all others are Strings.
 */
package im.getsocial.sdk.generated.thrifty;

public class THSuperProperties {
    public String appName;
    public String appPackageName;
    public String appVersionPublic;
    public String appVersionInternal;
    public THSdkRuntime sdkRuntime;
    public String sdkRuntimeVersion;
    public String sdkWrapperVersion;
    public String sdkVersion;
    public String sdkLanguage;
    public Long localTime;
    public String deviceTimezone;
    public THDeviceOs deviceOs;
    public String deviceOsVersion;
    public String deviceCarrier;
    public String deviceLanguage;
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceIdfa;
    public String deviceIdfv;
}
