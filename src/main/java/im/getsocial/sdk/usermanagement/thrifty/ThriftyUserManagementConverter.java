/*
 * Maps user-management objects to and from the generated Thrift structs used on the wire, through
 * static convert overloads picked by argument type. Outgoing, an auth request carries its super
 * properties nested inside it, and a user update becomes a partial private-user struct. Incoming,
 * an auth response expands into a session, a private user and a push configuration. The user
 * conversions go through the builders and then set the internal property maps with the access
 * helpers. Identities move between a list of identity structs and a provider-keyed map.
 */
package im.getsocial.sdk.usermanagement.thrifty;

import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.generated.thrifty.THAppPlatformProperties;
import im.getsocial.sdk.generated.thrifty.THDeviceOs;
import im.getsocial.sdk.generated.thrifty.THFingerprint;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THSdkAuthRequest;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THSdkRuntime;
import im.getsocial.sdk.generated.thrifty.THSuperProperties;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.IdentityAccessHelper;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PrivateUserAccessHelper;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.PublicUserAccessHelper;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.UserUpdateAccessHelper;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.function.AuthenticateFunc;
import im.getsocial.sdk.util.ThriftyConverterBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public final class ThriftyUserManagementConverter {
    private ThriftyUserManagementConverter() {
    }

    /**
     * The super properties go in as the request's sessionProperties, built by the overload below.
     */
    public static THSdkAuthRequest convert(AuthRequest authRequest) {
        THSdkAuthRequest requestStruct = new THSdkAuthRequest();
        requestStruct.userId = authRequest.getUserId();
        requestStruct.appId = authRequest.getAppId();
        requestStruct.password = authRequest.getPassword();
        requestStruct.sessionProperties = convert(authRequest.getSuperProperties());
        return requestStruct;
    }

    public static THSuperProperties convert(SuperProperties superProperties) {
        THSuperProperties superPropertiesStruct = new THSuperProperties();
        superPropertiesStruct.appName = superProperties.getAppName();
        superPropertiesStruct.appPackageName = superProperties.getAppPackageName();
        superPropertiesStruct.appVersionPublic = superProperties.getAppVersionCode();
        superPropertiesStruct.appVersionInternal = superProperties.getAppVersionName();
        superPropertiesStruct.sdkRuntime = THSdkRuntime.valueOf(superProperties.getSdkRuntime());
        superPropertiesStruct.sdkRuntimeVersion = superProperties.getSdkRuntimeVersion();
        superPropertiesStruct.sdkWrapperVersion = superProperties.getSdkWrapperVersion();
        superPropertiesStruct.sdkVersion = superProperties.getSdkVersion();
        superPropertiesStruct.sdkLanguage = superProperties.getSdkLanguage();
        superPropertiesStruct.localTime = superProperties.getLocalTime();
        superPropertiesStruct.deviceTimezone = superProperties.getTimeZone();
        superPropertiesStruct.deviceOs = convert(superProperties.getOperatingSystemName());
        superPropertiesStruct.deviceOsVersion = superProperties.getOperatingSystemVersion();
        superPropertiesStruct.deviceCarrier = superProperties.getCarrier();
        superPropertiesStruct.deviceLanguage = superProperties.getDeviceLanguageCode();
        superPropertiesStruct.deviceManufacturer = superProperties.getManufacturer();
        superPropertiesStruct.deviceModel = superProperties.getModel();
        superPropertiesStruct.deviceIdfa = superProperties.getDeviceIdfa();
        superPropertiesStruct.deviceIdfv = superProperties.getDeviceIdfv();
        return superPropertiesStruct;
    }

    /**
     * A null system, or any constant other than ANDROID or IOS, yields null. For example, IOS
     * gives THDeviceOs.IOS, while a null input leaves deviceOs unset on the super properties
     * struct.
     */
    public static THDeviceOs convert(@Nullable OperationSystem os) {
        THDeviceOs deviceOS = null;
        if (os != null) {
            switch (os) {
                case ANDROID:
                    deviceOS = THDeviceOs.ANDROID;
                    break;
                case IOS:
                    deviceOS = THDeviceOs.IOS;
                    break;
                default:
                    break;
            }
        }
        return deviceOS;
    }

    /**
     * The user struct is passed straight into the private-user overload, so the response is
     * expected to carry a user.
     */
    public static AuthResponse convert(THSdkAuthResponse sdkAuthResponseStruct) {
        AuthResponse authResponse = new AuthResponse();

        authResponse.setSessionId(sdkAuthResponseStruct.sessionId);
        authResponse.setServerTime(sdkAuthResponseStruct.serverTime);
        PrivateUser privateUser = convert(sdkAuthResponseStruct.user);
        authResponse.setPrivateUser(privateUser);
        THAppPlatformProperties appPlatformProperties = sdkAuthResponseStruct.appPlatformProperties;
        // When the response has no platform properties, push notifications are set up as disabled
        // with an empty sender id, so the config itself is never null.
        authResponse.setPushNotificationsConfigs(new PushNotificationsConfig(
                appPlatformProperties == null ? false : ThriftyConverterBase.safeUnbox(appPlatformProperties.pushNotificationsStatus),
                appPlatformProperties == null ? "" : appPlatformProperties.pushNotificationsSenderId)
        );

        // A missing firstSession flag counts as not first, which avoids unboxing null.
        authResponse.setIsFirstSession(sdkAuthResponseStruct.firstSession == null ? false : sdkAuthResponseStruct.firstSession);

        return authResponse;
    }

    /**
     * The internal maps are set after build through the access helper. The internal public one
     * uses the setter inherited from PublicUserAccessHelper.
     */
    public static PrivateUser convert(THPrivateUser privateUserStruct) {
        PrivateUser.Builder privateUserBuilder = new PrivateUser.Builder(privateUserStruct.id);
        privateUserBuilder.setPassword(privateUserStruct.password);
        privateUserBuilder.setDisplayName(privateUserStruct.displayName);
        privateUserBuilder.setAvatarUrl(privateUserStruct.avatarUrl);
        // The identity list is flattened into a provider-to-provider-id map by the list overload.
        privateUserBuilder.setIdentities(convert(privateUserStruct.identities));
        privateUserBuilder.setPublicProperties(privateUserStruct.publicProperties);
        privateUserBuilder.setPrivateProperties(privateUserStruct.privateProperties);
        PrivateUser privateUser = privateUserBuilder.build();
        PrivateUserAccessHelper.setInternalPrivateProperties(privateUser, privateUserStruct.internalPrivateProperties);
        PrivateUserAccessHelper.setInternalPublicProperties(privateUser, privateUserStruct.internalPublicProperties);
        return privateUser;
    }

    /**
     * A null list gives an empty map, never null. A repeated provider keeps only its last entry:
     * [(a, 1), (a, 2)] maps to {a=2}.
     */
    public static Map<String, String> convert(@Nullable List<THIdentity> identitySetStruct) {
        HashMap<String, String> identities = new HashMap<>();

        if (identitySetStruct != null) {
            for (THIdentity identityStruct : identitySetStruct) {
                identities.put(identityStruct.provider, identityStruct.providerId);
            }
        }

        return identities;
    }

    /**
     * The helper's provider id is stored in the struct's provider field, and the provider's user
     * id goes into providerId. This matches the provider key and value used by the list overload.
     */
    public static THIdentity convert(AuthIdentity authIdentity) {
        IdentityAccessHelper decorator = new IdentityAccessHelper(authIdentity);


        THIdentity identityStruct = new THIdentity();

        identityStruct.accessToken = decorator.getAccessToken();
        identityStruct.provider = decorator.getProviderId();
        identityStruct.providerId = decorator.getProviderUserId();

        return identityStruct;
    }

    /**
     * Same flow as the private-user overload, minus password and private data. The app flag is not
     * set here.
     */
    public static PublicUser convert(THPublicUser publicUserStruct) {
        Map<String, String> identities = convert(publicUserStruct.identities);

        PublicUser.Builder publicUserBuilder = new PublicUser.Builder(publicUserStruct.id)
                .setAvatarUrl(publicUserStruct.avatarUrl)
                .setDisplayName(publicUserStruct.displayName)
                .setIdentities(identities)
                .setPublicProperties(publicUserStruct.publicProperties);
        PublicUser publicUser = publicUserBuilder.build();
        PublicUserAccessHelper.setInternalPublicProperties(publicUser, publicUserStruct.internalPublicProperties);
        return publicUser;
    }

    /**
     * Only the display data and the four property maps are copied. The struct's id, password and
     * identities are not assigned here, so the result describes just the fields being updated.
     */
    public static THPrivateUser convert(UserUpdate userUpdate) {
        UserUpdateAccessHelper decorator = new UserUpdateAccessHelper(userUpdate);

        THPrivateUser retValue = new THPrivateUser();

        retValue.displayName = decorator.getDisplayName();
        retValue.avatarUrl = decorator.getAvatarUrl();

        retValue.publicProperties = decorator.getPublicProperties();
        retValue.privateProperties = decorator.getPrivateProperties();
        retValue.internalPublicProperties = decorator.getInternalPublicProperties();
        retValue.internalPrivateProperties = decorator.getInternalPrivateProperties();

        return retValue;
    }

    /**
     * Screen sizes and density are turned into strings with String.valueOf, so a height of 1920 is
     * sent as "1920".
     */
    public static THFingerprint convert(AuthenticateFunc.FingerprintData fingerprintData) {
        THFingerprint fingerprint = new THFingerprint();

        fingerprint.osName = fingerprintData.getOsName();
        fingerprint.osVersion = fingerprintData.getOsVersion();
        fingerprint.screenHeight = String.valueOf(fingerprintData.getScreenHeight());
        fingerprint.screenWidth = String.valueOf(fingerprintData.getScreenWidth());
        fingerprint.devicePixelRatio = String.valueOf(fingerprintData.getDensity());
        fingerprint.ip = fingerprintData.getIpAddress();
        fingerprint.deviceModel = fingerprintData.getDeviceModel();
        fingerprint.deviceBrand = fingerprintData.getDeviceBrand();

        return fingerprint;
    }
}
