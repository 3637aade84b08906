/*
 * Drives WindowPresenter with minimal content pages under Robolectric and checks the dialog it
 * shows. The tests cover title, back button, history on push, back and replace, closing with and
 * without saving, a push racing a close, loading and error views, and the content session event
 * sent to BackendServer. setUp gives each test a fresh activity, UiContext and window, and the
 * main looper is advanced a second before each assertion. The listener appends open and close to
 * _events, so each test compares the whole string to check the order and count of callbacks.
 */
package im.getsocial.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.getsocial.sdk.TestSdk;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.temp.PlaceholderView;
import im.getsocial.sdk.ui.views.LoadingIndicator;
import im.getsocial.sdk.ui.window.WindowContentMvp;
import im.getsocial.sdk.ui.window.WindowPresenter;
import im.getsocial.sdk.ui.window.WindowView;
import im.getsocial.stubs.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {
    private UiContext _uiContext;
    private WindowPresenter _window;
    private final StringBuilder _events = new StringBuilder();
    private final ViewStateListener _listener = new ViewStateListener() {
        @Override
        public void onOpen() {
            _events.append("open;");
        }

        @Override
        public void onClose() {
            _events.append("close;");
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the window has a live
        // activity to show its dialog on.
        _uiContext = new UiContext(Robolectric.buildActivity(Activity.class).setup().get());
        _window = new WindowPresenter(new WindowView(_uiContext));
    }

    @Test
    public void navigatesBackAndForthAndClosesOnLastBack() {
        // Later pushes pass null, and the test expects only the window's one open and final close
        // in _events.
        _window.pushPresenter(page("First"), _listener);
        idle();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("First", title(dialog));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.buttonBack).getVisibility());
        assertEquals("open;", _events.toString());

        _window.pushPresenter(page("Second"), null);
        idle();
        assertEquals("Second", title(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonBack).getVisibility());

        // Clicking the dialog's back button is expected to pop Second and hide the button again.
        dialog.findViewById(R.id.buttonBack).performClick();
        idle();
        assertEquals("First", title(dialog));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.buttonBack).getVisibility());

        // With a single page left, onBackPressed still returns true, meaning the press was
        // handled, and closes the window, which fires onClose.
        assertTrue(_window.onBackPressed());
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("open;close;", _events.toString());
    }

    @Test
    public void closeDiscardsHistorySavedCloseRestoresAndReplaceTakesThePlace() {
        final TestPresenter first = page("First");
        _window.pushPresenter(first, _listener);
        idle();
        // Closing through the close button drops the history, so the following onRestore is
        // expected to show nothing and fire no callback.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonClose).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        _window.onRestore();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("open;close;", _events.toString());

        _window.pushPresenter(first, _listener);
        idle();
        final Dialog closed = ShadowDialog.getLatestDialog();
        // onClose(true) keeps the history, unlike the close button. onRestore is expected to show
        // First again in a new Dialog, and _events grows by open;close; for this round and open;
        // for the restore.
        _window.onClose(true);
        idle();
        assertFalse(closed.isShowing());
        _window.onRestore();
        idle();
        final Dialog restored = ShadowDialog.getLatestDialog();
        assertNotSame(closed, restored);
        assertTrue(restored.isShowing());
        assertEquals("First", title(restored));
        assertEquals("open;close;open;close;open;", _events.toString());

        final TestPresenter replacing = page("Replacing");
        // A replacing push takes First's place instead of stacking on it. So the back button stays
        // hidden, the content layout holds one child, and a single back press closes the window.
        replacing.setReplaceCurrentPresenter(true);
        _window.pushPresenter(replacing, null);
        idle();
        assertEquals("Replacing", title(restored));
        assertEquals(View.INVISIBLE, restored.findViewById(R.id.buttonBack).getVisibility());
        final ViewGroup content = (ViewGroup) restored.findViewById(R.id.layoutContent);
        assertEquals(1, content.getChildCount());
        assertTrue(_window.onBackPressed());
        idle();
        assertFalse(restored.isShowing());
    }

    @Test
    public void windowOpenedDuringAnEarlierCloseAnimationStaysOpen() {
        _window.pushPresenter(page("First"), _listener);
        idle();
        final Dialog closing = ShadowDialog.getLatestDialog();
        // The push comes before the looper runs, so the close started by onClose(false) has not
        // finished. The new page must get its own Dialog that the earlier close does not dismiss.
        _window.onClose(false);
        _window.pushPresenter(page("Second"), _listener);
        idle();
        final Dialog opened = ShadowDialog.getLatestDialog();
        assertNotSame(closing, opened);
        assertTrue(opened.isShowing());
        assertEquals("Second", title(opened));

        _window.onClose(false);
        // Dismissing the dialog directly after onClose, before the looper runs, must still leave
        // the window able to open Third on a fresh, showing dialog.
        opened.dismiss();
        _window.pushPresenter(page("Third"), _listener);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Third", title(ShadowDialog.getLatestDialog()));
        // Each push here passes the listener: open for First, close then open for Second, close
        // then open for Third.
        assertEquals("open;close;open;close;open;", _events.toString());
    }

    @Test
    public void leavingAPageTracksItsContentSession() throws Exception {
        // Signs in as alice, who must be in the server's data file with that password; the event's
        // userId comes from the server's session lookup.
        final BackendServer server = TestSdk.startSignedIn("alice", "alice-pass");
        try {
            final long start = System.currentTimeMillis();
            _window.pushPresenter(page("First"), null);
            idle();
            _window.pushPresenter(page("Second"), null);
            // shown is taken right after the second push, so it bounds how long First could have
            // been on screen. The duration property is compared with it in milliseconds.
            final long shown = System.currentTimeMillis() - start;
            JsonObject session = null;
            final long end = System.currentTimeMillis() + 10000;
            // Events reach the server asynchronously, so this polls the server's copy of tracked
            // events for up to ten seconds, idling and sleeping between checks. The source must
            // match First's getAnalyticsName.
            while (session == null && System.currentTimeMillis() < end) {
                TestSdk.idle();
                for (final JsonObject event : server.getTrackedEvents()) {
                    if (event.get("name").getAsString().equals("ui_content_session")
                            && event.getAsJsonObject("properties").get("source").getAsString().equals("test_First")) {
                        session = event;
                    }
                }
            }
            assertNotNull(session);
            assertEquals("alice", session.get("userId").getAsString());
            // The server keeps properties as sent; duration arrives as a string and is parsed
            // here.
            final long duration = Long.parseLong(session.getAsJsonObject("properties").get("duration").getAsString());
            assertTrue(duration >= 0 && duration <= shown);
        } finally {
            server.stop();
        }
    }

    @Test
    public void pageShowsErrorToastLoadingAndErrorView() {
        final TestPresenter page = page("Page");
        // A Localization is set so the toast text can be compared with its ErrorAlertMessage.
        page.setLocalization(new Localization());
        _window.pushPresenter(page, null);
        idle();

        page.onError(new RuntimeException("failed"));
        assertEquals(new Localization().strings().ErrorAlertMessage, ShadowToast.getTextOfLatestToast());

        final ViewGroup frame = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutWindowFrame);
        // The loading indicator is expected as the top child of the dialog's window frame while
        // shown, and gone after hideLoading.
        page.getMvpView().showLoading();
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof LoadingIndicator);
        page.getMvpView().hideLoading();
        assertFalse(frame.getChildAt(frame.getChildCount() - 1) instanceof LoadingIndicator);

        final ViewGroup content = (ViewGroup) page.getMvpView().getContentView();
        // The placeholder is expected on top of the page's content view, with the given title;
        // after hideErrorView only the page's own view is left.
        page.getMvpView().showErrorView("No friends", "Invite some", "placeholder_error.png");
        final View placeholder = content.getChildAt(content.getChildCount() - 1);
        assertTrue(placeholder instanceof PlaceholderView);
        assertEquals("No friends", ((TextView) placeholder.findViewById(R.id.placeholder_title)).getText().toString());
        page.getMvpView().hideErrorView();
        assertEquals(1, content.getChildCount());
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs what falls due, without the
        // sleep that TestSdk.idle adds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(final Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.titleViewWindowTitle)).getText().toString();
    }

    private TestPresenter page(final String title) {
        return new TestPresenter(new TestView(_uiContext), title);
    }

    /**
     * A content page as a window's caller brings one: a text with the page's title.
     */
    static class TestModel extends WindowContentMvp.Model<TestPresenter> {
    }

    static class TestPresenter extends WindowContentMvp.Presenter<TestView, TestModel> {
        private final String _title;

        TestPresenter(final TestView view, final String title) {
            super(view, new TestModel());
            _title = title;
        }

        @Override
        protected String getTitle() {
            return _title;
        }

        @Override
        public void onViewPresented() {
        }

        @Override
        public String getAnalyticsName() {
            // The session test looks for this name, "test_First", as the event's source.
            return "test_" + _title;
        }
    }

    static class TestView extends WindowContentMvp.View<TestPresenter> {
        TestView(final UiContext context) {
            super(context);
        }

        @Override
        protected View createContentView() {
            // The page's body is an empty TextView; the window title comes from getTitle, not from
            // this view.
            return new TextView(getContext());
        }

        @Override
        protected void onViewCreated() {
        }
    }
}
