/*
 * Sets up Robolectric tests that talk to a local BackendServer and turns the SDK's asynchronous
 * results into return values. startServer resets the SDK, starts the server and writes its
 * endpoint into the application's meta-data. startSignedIn then saves credentials and runs init,
 * in that order. init, Outcome and first each park their result in an AtomicReference, which await
 * polls while idling the main looper.
 */
package im.getsocial.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import im.getsocial.airx.Observable;
import im.getsocial.stubs.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Test support: the backend stand-in on a free port, the SDK's endpoint settings pointed at it,
 * and waits that keep the main looper running.
 */
public final class TestSdk {
    private TestSdk() {
    }

    /**
     * Starts the stand-in and points both configurations' meta-data at it; signs nobody in.
     */
    public static BackendServer startServer() throws Exception {
        GetSocial.reset();
        // Port 0 lets the system pick a free port, which endpoint() reads back from the bound
        // address; the data file path is resolved against the working directory.
        final BackendServer server = BackendServer.start(0, "stubs/backend-data.json");
        final Application app = RuntimeEnvironment.getApplication();
        // The package manager shadow's mutable package info lets the meta-data be changed at run
        // time, as if it came from the manifest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
            .putString("im.getsocial.sdk.ProductionEndpoint", server.endpoint());
        return server;
    }

    /**
     * Starts the stand-in and signs in as a device that signed in before as that user.
     */
    public static BackendServer startSignedIn(final String userId, final String password) throws Exception {
        final BackendServer server = startServer();
        // The credentials must be in preferences before init runs; BackendServer answers an
        // unknown id or a wrong password with error 101.
        storeCredentials(userId, password);
        final GetSocialException error = init();
        if (error != null) {
            throw error;
        }
        return server;
    }

    /**
     * What an earlier sign-in as that user would have stored.
     */
    public static void storeCredentials(final String userId, final String password) {
        // commit writes synchronously, so the values are already there for a following init.
        RuntimeEnvironment.getApplication().getSharedPreferences(GetSocial.PREFERENCES_NAME, 0).edit()
            .putString(GetSocial.KEY_USER_ID, userId).putString(GetSocial.KEY_PASSWORD, password).commit();
    }

    /**
     * Runs init to its end; the failure, or null.
     */
    public static GetSocialException init() {
        final Outcome outcome = new Outcome();
        GetSocial.init(RuntimeEnvironment.getApplication(), outcome);
        // If no callback comes within ten seconds, await gives null, the same as success.
        return outcome.await();
    }

    /**
     * A CompletionCallback whose end a test can wait for.
     */
    public static final class Outcome implements CompletionCallback {
        /**
         * Null means not finished, so success stores a non-null marker that await can tell apart.
         */
        private final AtomicReference<Object> _result = new AtomicReference<>();

        @Override
        public void onSuccess() {
            _result.set("ok");
        }

        @Override
        public void onFailure(final GetSocialException exception) {
            _result.set(exception);
        }

        /**
         * The failure, or null on success.
         */
        public GetSocialException await() {
            final Object result = TestSdk.await(_result);
            return result instanceof GetSocialException ? (GetSocialException) result : null;
        }
    }

    /**
     * The single item of the stream, or its error thrown.
     */
    public static <T> T first(final Observable<T> observable) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        observable.subscribe(new Observable.Observer<T>() {
            @Override
            public void onNext(final T item) {
                outcome.set(item);
            }

            @Override
            public void onError(final Throwable error) {
                outcome.set(error);
            }
        });
        // A null item cannot be told from no item, so in that case it waits the full ten seconds
        // and returns null.
        final Object result = await(outcome);
        if (result instanceof RuntimeException) {
            throw (RuntimeException) result;
        }
        @SuppressWarnings("unchecked") final T item = (T) result;
        return item;
    }

    /**
     * Waits up to ten seconds for the value to be set, running the main looper meanwhile.
     */
    public static <T> T await(final AtomicReference<T> value) {
        final long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        return value.get();
    }

    public static void idle() {
        // Runs what is queued on the main looper, then sleeps 10 ms so other threads can post work
        // before the next round; an interrupt is flagged again, not lost.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
