/*
 * Broadcast receiver that picks a NotificationStrategy from the incoming intent's action and hands
 * it the context and intent for all handling.
 */
package im.getsocial.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.pushnotifications.strategy.NotificationStrategy;

public class PushNotificationsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        NotificationStrategy.forAction(intent.getAction()).onReceive(context, intent);
    }

}
