/*
 * Runs the SDK against a test BackendServer under Robolectric. Tracked analytics events, including
 * one tracked before init, must arrive with their properties, the signed-in user id and a
 * timestamp in range. storeReferrer must write to the SDK's shared preferences. Delivery is
 * asynchronous, so eventsByName polls the server.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import im.getsocial.stubs.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Polls the server and idles the SDK between polls until count distinct event names have been
     * seen or ten seconds pass. A later event with the same name replaces the earlier one, and on
     * timeout the map may hold fewer than count entries.
     */
    private static Map<String, JsonObject> eventsByName(final BackendServer server, final int count) {
        final Map<String, JsonObject> events = new HashMap<>();
        for (long end = System.currentTimeMillis() + 10000; events.size() < count && System.currentTimeMillis() < end; TestSdk.idle()) {
            for (JsonObject event : server.getTrackedEvents()) {
                events.put(event.get("name").getAsString(), event);
            }
        }
        return events;
    }

    @Test
    public void eventsReachTheServerWithPropertiesAndTimestampsAlsoWhenTrackedBeforeInit() throws Exception {
        final long start = System.currentTimeMillis();
        final BackendServer server = TestSdk.startServer();
        try {
            // Tracked before credentials are stored and before init runs; its null properties must
            // arrive as JSON null.
            GetSocial.trackAnalyticsEvent("before_init", null);
            // Stored credentials make init sign in as "bob", which the purchase event's userId
            // then has to show.
            TestSdk.storeCredentials("bob", "bob-pass");
            TestSdk.init();
            GetSocial.trackAnalyticsEvent("level_up", Collections.singletonMap("level", "8"));
            GetSocial.trackAnalyticsEvent("purchase", Collections.singletonMap("item", "hat"));

            final Map<String, JsonObject> events = eventsByName(server, 3);
            assertTrue(events.get("before_init").get("properties").isJsonNull());
            assertEquals("8", events.get("level_up").getAsJsonObject("properties").get("level").getAsString());
            assertEquals("hat", events.get("purchase").getAsJsonObject("properties").get("item").getAsString());
            assertEquals("bob", events.get("purchase").get("userId").getAsString());
            // The timestamp must lie between one second before the test started and the SDK's
            // current analytics timestamp.
            final long timestamp = events.get("level_up").get("timestamp").getAsLong();
            assertTrue(timestamp >= start - 1000 && timestamp <= GetSocial.getAnalyticsEventTimestamp());
        } finally {
            server.stop();
        }
    }

    @Test
    public void storeReferrerKeepsItInTheSdkPreferences() {
        assertTrue(GetSocial.storeReferrer(RuntimeEnvironment.getApplication(), "utm_source=cats"));
        // Mode 0 is Context.MODE_PRIVATE; the value is read back under the SDK's own preference
        // file and key.
        assertEquals("utm_source=cats", RuntimeEnvironment.getApplication()
            .getSharedPreferences(GetSocial.PREFERENCES_NAME, 0).getString(GetSocial.KEY_REFERRER, null));
    }
}
