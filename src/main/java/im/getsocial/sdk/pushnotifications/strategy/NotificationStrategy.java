/*
 * Handles the three push broadcasts: forAction picks a strategy by the intent action, and
 * onReceive does the work. A registration broadcast sends the token through the shared
 * CommunicationLayer and reports the outcome to the callback in PushNotificationsStateAppRepo on
 * the UI thread. A received message becomes a system notification whose tap intent carries the
 * original extras back as CLICK_ACTION, and that tap saves the payload and opens the app. Shared
 * state comes from GetSocial.getComponentResolver, so the components must be registered before a
 * registration broadcast arrives.
 */
package im.getsocial.sdk.pushnotifications.strategy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Scheduler;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.PushNotificationsReceiver;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;

/**
 * What PushNotificationsReceiver does with a broadcast, chosen by its action.
 */
public abstract class NotificationStrategy {
    public static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String RECEIVE_ACTION = "com.google.android.c2dm.intent.RECEIVE";
    /**
     * The SDK's own action, used only for the tap intent built in ShowNotification and handled by
     * Click.
     */
    public static final String CLICK_ACTION = "im.getsocial.sdk.intent.NOTIFICATION_CLICK";
    /**
     * Code of the failure reported when the registration broadcast has no token.
     */
    public static final int REGISTRATION_ERROR_CODE = 301;
    /**
     * Id of the channel created on Android 8.0 and later.
     */
    private static final String CHANNEL_ID = "im.getsocial.sdk.notifications";

    public abstract void onReceive(Context context, Intent intent);

    /**
     * Any other action gets a strategy that does nothing.
     */
    public static NotificationStrategy forAction(final String action) {
        // The constants come first in equals, so a null action falls through to the no-op
        // strategy.
        if (REGISTRATION_ACTION.equals(action)) {
            return new Registration();
        } else if (RECEIVE_ACTION.equals(action)) {
            return new ShowNotification();
        } else if (CLICK_ACTION.equals(action)) {
            return new Click();
        }
        return new NotificationStrategy() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
            }
        };
    }

    /**
     * Sends the push service's token to the server and completes the registration callback.
     */
    private static final class Registration extends NotificationStrategy {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final ComponentResolver resolver = GetSocial.getComponentResolver();
            // Read when the broadcast arrives, so the callback set at that moment is the one
            // completed; it may be null.
            final CompletionCallback callback = resolver.getRepository(PushNotificationsStateAppRepo.class).getRegistrationCallback();
            // Without a token, the failure message uses the error extra, giving for example "Push
            // registration failed: null" when that extra is missing too.
            final String token = intent.getStringExtra("registration_id");
            if (token == null) {
                complete(callback, new GetSocialException(REGISTRATION_ERROR_CODE, "Push registration failed: " + intent.getStringExtra("error")));
                return;
            }
            // The POST runs on the scheduler registered as FOREGROUND_SCHEDULER; the Boolean the
            // server returns is not checked, so any answer, false included, completes with
            // success.
            resolver.<CommunicationLayer>getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER)
                .registerPushTarget(token)
                .subscribeOn(resolver.<Scheduler>getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
                .subscribe(new Observable.Observer<Boolean>() {
                    @Override
                    public void onNext(final Boolean registered) {
                        complete(callback, null);
                    }

                    @Override
                    public void onError(final Throwable error) {
                        complete(callback, CommunicationLayer.toGetSocialException(error));
                    }
                });
        }

        /**
         * Does nothing for a null callback; otherwise it queues the callback on the UI thread
         * through the execution policy and calls onSuccess when error is null and onFailure
         * otherwise.
         */
        private static void complete(final CompletionCallback callback, final GetSocialException error) {
            if (callback != null) {
                GetSocialAccessHelper.getExecutionPolicy().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure(error);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the message as a system notification whose tap comes back as CLICK_ACTION.
     */
    private static final class ShowNotification extends NotificationStrategy {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final PushNotificationPayload payload = PushNotificationPayload.fromExtras(intent.getExtras());
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final Notification.Builder builder;
            // Android 8.0 and later need a channel before notifying; the channel is created on
            // every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            // The low 32 bits of the clock in milliseconds, used as both the notification id and
            // the request code, so each notification gets its own PendingIntent; two in the same
            // millisecond share an id and replace each other.
            final int id = (int) System.currentTimeMillis();
            // Explicit to PushNotificationsReceiver and carrying all the original extras, so that
            // Click can rebuild the same payload.
            final Intent click = new Intent(CLICK_ACTION).setClass(context, PushNotificationsReceiver.class).putExtras(intent.getExtras());
            // Auto-cancel removes the notification when it is tapped; FLAG_UPDATE_CURRENT makes a
            // reused request code take the newest extras.
            builder.setSmallIcon(GetSocialAccessHelper.getNotificationIcon())
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getText())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            manager.notify(id, builder.build());
        }
    }

    /**
     * Saves the tapped notification for the app to run once an activity resumes, and opens the app.
     */
    private static final class Click extends NotificationStrategy {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Saved before the launch, so the payload is stored even when there is no launch
            // activity.
            GetSocialAccessHelper.savePushNotificationToSharedPreferences(context, PushNotificationPayload.fromExtras(intent.getExtras()));
            // Null when the package has no launcher activity; NEW_TASK is needed because a
            // receiver's context is not an activity.
            final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
