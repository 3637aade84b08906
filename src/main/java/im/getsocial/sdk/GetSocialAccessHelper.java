/*
 * Static entry points that forward each call straight to the matching static method on GetSocial,
 * passing arguments and returning results unchanged. The class keeps no state of its own, so any
 * call order rules, shared state or threading come from GetSocial. The calls cover initialization
 * and reset, referrer storage, analytics events, push registration and notification handling,
 * Hades configuration selection, execution policy access, image upload and metadata lookup.
 */
package im.getsocial.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.executionpolicy.ExecutionPolicy;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;

import java.util.Map;

import javax.annotation.Nullable;

public class GetSocialAccessHelper {
    /**
     * A private constructor means the class can't be instantiated, so it is used only through its
     * static methods.
     */
    private GetSocialAccessHelper() {}

    public static void init(Context context, CompletionCallback completionCallback) {
        GetSocial.init(context, completionCallback);
    }
   
    public static void reset() {
        GetSocial.reset();
    }
    
    public static boolean storeReferrer(Context context, String referrer) {
        return GetSocial.storeReferrer(context, referrer);
    }

    public static void trackAnalyticsEvent(String eventName, @Nullable Map<String, String> eventProperties) {
        GetSocial.trackAnalyticsEvent(eventName, eventProperties);
    }
   
    public static void registerOnPushServer(String senderID, CompletionCallback completionCallback) {
        GetSocial.registerOnPushServer(senderID, completionCallback);
    }

    public static void setHadesConfiguration(Context context, HadesConfigurationProvider.Type configuration) {
        GetSocial.setHadesConfiguration(context, configuration);
    }

    public static Map<HadesConfigurationProvider.Type, HadesConfiguration> getHadesConfigurations() {
        return GetSocial.getHadesConfigurations();
    }

    public static HadesConfigurationProvider.Type getCurrentHadesConfiguration(Context context) {
        return GetSocial.getCurrentHadesConfiguration(context);
    }

    public static int getNotificationIcon() {
        return GetSocial.getNotificationIcon();
    }

    /**
     * The public name differs from the target: this forwards to
     * GetSocial.setDefaultNotificationActionListener.
     */
    public static void setDefaultPushNotificationListener(NotificationActionListener defaultPushNotificationListener) {
        GetSocial.setDefaultNotificationActionListener(defaultPushNotificationListener);
    }

    public static void registerLifecycleCallbacks(Application application) {
        GetSocial.registerLifecycleCallbacks(application);
    }

    /**
     * The payload and context are passed through unchanged, so how and where the notification is
     * stored is up to GetSocial.
     */
    public static void savePushNotificationToSharedPreferences(Context context, PushNotificationPayload message) {
        GetSocial.savePushNotificationToSharedPreferences(context, message);
    }
    
    public static ExecutionPolicy getExecutionPolicy() {
        return GetSocial.getExecutionPolicy();
    }

    public static long getAnalyticsEventTimestamp() {
        return GetSocial.getAnalyticsEventTimestamp();
    }

    /**
     * Nothing is returned here; the String result or any failure reaches the caller only through
     * the callback.
     */
    public static void uploadImage(Bitmap image, Callback<String> completionCallback) {
        GetSocial.uploadImage(image, completionCallback);
    }

    public static String getMetaData(String name) {
        return GetSocial.getMetaData(name);
    }

}
