package im.getsocial.sdk.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Facts about the app, the device and this SDK that are sent with each authentication.
 */
public final class SuperProperties {
    public static final String SDK_VERSION = "1.0.0";
    private static final String SDK_RUNTIME = "NATIVE";
    private static final String SDK_LANGUAGE = "Java";

    private final String _appName;
    private final String _appPackageName;
    private final String _appVersionCode;
    private final String _appVersionName;
    private final String _timeZone;
    private final String _operatingSystemVersion;
    private final String _carrier;
    private final String _deviceLanguageCode;
    private final String _manufacturer;
    private final String _model;
    private final String _deviceIdfv;

    public SuperProperties(final String appName, final String appPackageName, final String appVersionCode,
                           final String appVersionName, final String timeZone, final String operatingSystemVersion,
                           final String carrier, final String deviceLanguageCode, final String manufacturer,
                           final String model, final String deviceIdfv) {
        _appName = appName;
        _appPackageName = appPackageName;
        _appVersionCode = appVersionCode;
        _appVersionName = appVersionName;
        _timeZone = timeZone;
        _operatingSystemVersion = operatingSystemVersion;
        _carrier = carrier;
        _deviceLanguageCode = deviceLanguageCode;
        _manufacturer = manufacturer;
        _model = model;
        _deviceIdfv = deviceIdfv;
    }

    /**
     * Reads the app's label and version from the PackageManager and the device values from Build,
     * the default Locale and TimeZone, the telephony carrier (empty when none) and the Android id.
     */
    @SuppressWarnings("deprecation")
    public static SuperProperties create(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        String versionCode = "";
        String versionName = "";
        try {
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; the versions stay empty otherwise.
        }

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String carrier = telephonyManager == null ? null : telephonyManager.getNetworkOperatorName();

        return new SuperProperties(
                String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo())),
                packageName,
                versionCode,
                versionName,
                TimeZone.getDefault().getID(),
                Build.VERSION.RELEASE,
                carrier == null ? "" : carrier,
                Locale.getDefault().getLanguage(),
                Build.MANUFACTURER,
                Build.MODEL,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getAppName() {
        return _appName;
    }

    public String getAppPackageName() {
        return _appPackageName;
    }

    public String getAppVersionCode() {
        return _appVersionCode;
    }

    public String getAppVersionName() {
        return _appVersionName;
    }

    /**
     * The name of a THSdkRuntime constant.
     */
    public String getSdkRuntime() {
        return SDK_RUNTIME;
    }

    /**
     * The native runtime is this SDK itself, so its version is the SDK version.
     */
    public String getSdkRuntimeVersion() {
        return SDK_VERSION;
    }

    /**
     * Empty: the native SDK runs without a wrapper.
     */
    public String getSdkWrapperVersion() {
        return "";
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getSdkLanguage() {
        return SDK_LANGUAGE;
    }

    /**
     * The device clock at the time of the call, in milliseconds.
     */
    public long getLocalTime() {
        return System.currentTimeMillis();
    }

    public String getTimeZone() {
        return _timeZone;
    }

    public OperationSystem getOperatingSystemName() {
        return OperationSystem.ANDROID;
    }

    public String getOperatingSystemVersion() {
        return _operatingSystemVersion;
    }

    public String getCarrier() {
        return _carrier;
    }

    public String getDeviceLanguageCode() {
        return _deviceLanguageCode;
    }

    public String getManufacturer() {
        return _manufacturer;
    }

    public String getModel() {
        return _model;
    }

    /**
     * Empty: the advertising id needs Google Play services, which this SDK does not link.
     */
    public String getDeviceIdfa() {
        return "";
    }

    /**
     * The Android id, the device's per-app-signer identifier.
     */
    public String getDeviceIdfv() {
        return _deviceIdfv;
    }
}
