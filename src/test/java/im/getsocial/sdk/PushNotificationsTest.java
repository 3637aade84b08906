/*
 * Tests push notifications under Robolectric with "alice" signed in. It covers registering with
 * the push service and sending the token to the server, showing an incoming message as a
 * notification, and opening the launcher activity on click. It also checks that a notification's
 * actions are handed to listeners when an activity resumes. The tests expect a listener set in
 * PushNotificationsStateAppRepo to see each action first and the recording default listener to
 * receive only the actions it declines. Saved notifications for another user, or arriving when
 * nobody is signed in, must reach no listener.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import im.getsocial.sdk.pushnotifications.NotificationAction;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;
import im.getsocial.stubs.BackendServer;
import im.getsocial.stubs.PushServiceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    /**
     * Two actions in a fixed order, open_profile then open_url, each with a data map; the tests
     * check that order.
     */
    private static final String ACTIONS = "[{\"type\":\"open_profile\",\"data\":{\"user\":\"bob\"}},{\"type\":\"open_url\",\"data\":{\"url\":\"https://cats.invalid\"}}]";

    private final Application _app = RuntimeEnvironment.getApplication();
    private final List<String> _defaultActions = new ArrayList<>();
    private BackendServer _server;

    @Before
    public void signIn() throws Exception {
        _server = TestSdk.startSignedIn("alice", "alice-pass");
        final PushNotificationsStateAppRepo repo = GetSocial.getComponentResolver().getRepository(PushNotificationsStateAppRepo.class);
        // Clears any listener left in the repository so that actions reach the default listener
        // unless a test sets its own.
        repo.setListener(null);
        GetSocialAccessHelper.setDefaultPushNotificationListener(new NotificationActionListener() {
            @Override
            public boolean onActionReceived(final NotificationAction action) {
                // The default listener must be called on the main thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                _defaultActions.add(action.getType() + " " + action.getData());
                return true;
            }
        });
        // Registering the callbacks is what lets the activity resume in resumeActivityAndWait
        // trigger the SDK's handling of saved notifications.
        GetSocial.registerLifecycleCallbacks(_app);
    }

    @After
    public void stopServer() {
        _server.stop();
    }

    /**
     * Builds a push message broadcast to this app with the receive action of Google's push
     * service, addressed to userId and carrying ACTIONS.
     */
    private static Intent message(final String userId) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
            .putExtra("title", "New friend").putExtra("text", "Bob wants to play").putExtra("user_id", userId).putExtra("actions", ACTIONS);
    }

    /**
     * Starts registration, has PushServiceStandIn answer the single pending request, then waits
     * for the outcome, which is null on success.
     */
    private GetSocialException register(final String senderId) {
        final TestSdk.Outcome outcome = new TestSdk.Outcome();
        GetSocial.registerOnPushServer(senderId, outcome);
        assertEquals(1, PushServiceStandIn.answerRegistrations(_app));
        return outcome.await();
    }

    /**
     * Sets up an activity through resume, then idles the SDK 30 times so that the asynchronous
     * work started on resume can finish.
     */
    private void resumeActivityAndWait() {
        Robolectric.buildActivity(Activity.class).setup();
        for (int i = 0; i < 30; i++) {
            TestSdk.idle();
        }
    }

    @Test
    public void registrationSendsTheTokenToTheServerOrReportsTheError() {
        // A valid sender id must produce a token that the server stores for "alice".
        assertNull(register("1234567890"));
        assertNotNull(_server.getPushToken("alice"));

        // An invalid sender id must fail with code 301.
        assertEquals(301, register("not-a-sender").getErrorCode());
    }

    @Test
    public void messageIsShownAndItsClickOpensTheAppAndReachesTheListenersInOrder() throws Exception {
        // Registers a launcher activity so that a click has an app entry point to start.
        final ComponentName launcher = new ComponentName(_app, Activity.class);
        shadowOf(_app.getPackageManager()).addActivityIfNotPresent(launcher);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(_app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        _app.sendBroadcast(message("alice"));
        // Idles so the receiver's work runs before the notification is inspected.
        TestSdk.idle();
        final NotificationManager manager = (NotificationManager) _app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        final Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New friend", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob wants to play", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(GetSocial.getNotificationIcon(), notification.getSmallIcon().getResId());

        // A click is simulated by sending the content intent, which must start the launcher
        // activity.
        notification.contentIntent.send();
        TestSdk.idle();
        assertEquals(launcher, shadowOf(_app).getNextStartedActivity().getComponent());
        // This listener claims open_url and declines open_profile, so only open_profile should
        // reach the default listener, with its data printed as a map.
        GetSocial.getComponentResolver().getRepository(PushNotificationsStateAppRepo.class).setListener(new NotificationActionListener() {
            @Override
            public boolean onActionReceived(final NotificationAction action) {
                return action.getType().equals("open_url");
            }
        });
        resumeActivityAndWait();
        assertEquals(1, _defaultActions.size());
        assertEquals("open_profile {user=bob}", _defaultActions.get(0));
    }

    @Test
    public void savedClickReachesTheDefaultListenerWithBothActionsInOrder() {
        // Saves a payload as if it had been clicked earlier; with no custom listener, both actions
        // must reach the default listener in payload order.
        GetSocial.savePushNotificationToSharedPreferences(_app, PushNotificationPayload.fromExtras(message("alice").getExtras()));
        resumeActivityAndWait();
        assertEquals(2, _defaultActions.size());
        assertTrue(_defaultActions.get(0).startsWith("open_profile"));
        assertTrue(_defaultActions.get(1).startsWith("open_url"));
    }

    @Test
    public void clickForAnotherUserOrWithNobodySignedInReachesNoListenerAndUnknownActionsChangeNothing() {
        // A payload addressed to "bob" while "alice" is signed in must reach no listener.
        final Bundle forBob = message("bob").getExtras();
        GetSocial.savePushNotificationToSharedPreferences(_app, PushNotificationPayload.fromExtras(forBob));
        resumeActivityAndWait();
        // After reset nobody is signed in, so even the payload for "alice" must be dropped.
        GetSocial.reset();
        GetSocial.savePushNotificationToSharedPreferences(_app, PushNotificationPayload.fromExtras(message("alice").getExtras()));
        resumeActivityAndWait();
        assertTrue(_defaultActions.isEmpty());

        // A broadcast with any other intent action must neither show a notification nor start an
        // activity, even when it carries a valid payload.
        new PushNotificationsReceiver().onReceive(_app, new Intent("com.example.OTHER").putExtras(forBob));
        TestSdk.idle();
        final NotificationManager manager = (NotificationManager) _app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertNull(shadowOf(_app).getNextStartedActivity());
    }
}
