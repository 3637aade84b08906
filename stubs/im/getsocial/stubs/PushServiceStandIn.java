/*
 * Stand-in for the device's push service (Google Play services), for tests and the example under
 * Robolectric: it answers the REGISTER intents that the app started with a REGISTRATION broadcast.
 */
package im.getsocial.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.UUID;

public final class PushServiceStandIn {
    private PushServiceStandIn() {
    }

    /**
     * Answers each REGISTER intent started so far: a new token, or the error INVALID_SENDER when the
     * sender id is not a number. Returns how many it answered.
     */
    public static int answerRegistrations(final Application application) {
        int answered = 0;
        Intent request;
        while ((request = shadowOf(application).getNextStartedService()) != null) {
            if (!"com.google.android.c2dm.intent.REGISTER".equals(request.getAction())) {
                continue;
            }
            final Intent answer = new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(application.getPackageName());
            final String sender = request.getStringExtra("sender");
            // Any all-digit sender id gets a fresh random token here, while the real push service
            // registers only sender ids that its servers accept.
            if (sender != null && sender.matches("[0-9]+")) {
                answer.putExtra("registration_id", "push-" + UUID.randomUUID());
            } else {
                answer.putExtra("error", "INVALID_SENDER");
            }
            application.sendBroadcast(answer);
            answered++;
        }
        return answered;
    }
}
