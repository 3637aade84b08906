/*
 * Checks two UI helpers under Robolectric. WindowAnimator should report the configured duration
 * for every animated style, and zero for NONE. OrderedActionPerformer should hold actions back
 * until its count of calls is reached, then run them by index.
 */
package im.getsocial.sdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import im.getsocial.sdk.ui.configuration.model.AnimationStyle;
import im.getsocial.sdk.ui.util.OrderedActionPerformer;
import im.getsocial.sdk.ui.util.WindowAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowAnimatorTest {

    @Test
    public void eachStyleAnimatesForItsDurationAndNoneCallsTheListenerAtOnce() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View background = new View(activity);
        final View window = new View(activity);
        final WindowAnimator animator = new WindowAnimator(300, 400);
        for (final AnimationStyle style : new AnimationStyle[] {AnimationStyle.SCALE, AnimationStyle.FADE, AnimationStyle.FADE_AND_SCALE}) {
            animator.setAnimation(style, 250);
            // The same animator is reused for every style; each setAnimation replaces style and
            // duration, so both calls return 250 every time.
            assertEquals(style.name(), 250, animator.animateIn(background, window));
            assertEquals(style.name(), 250, animator.animateOut(background, window));
        }

        final StringBuilder calls = new StringBuilder();
        // The duration is still 250, yet NONE is expected to report 0 and to call onAnimationStart
        // and then onAnimationEnd before animateOut returns, since calls is checked without
        // running the looper.
        animator.setAnimation(AnimationStyle.NONE, 250);
        assertEquals(0, animator.animateOut(background, window, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                calls.append("start;");
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                calls.append("end;");
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        }));
        assertEquals("start;end;", calls.toString());
    }

    @Test
    public void performerRunsGatheredActionsInOrderOnceCountIsReached() {
        final StringBuilder runs = new StringBuilder();
        // With a count of 3, one perform and one skip make only two calls, so nothing has run yet.
        // The third call runs both by their first argument, so "a" (1) comes before "b" (2).
        final OrderedActionPerformer performer = new OrderedActionPerformer(3);
        performer.perform(2, append(runs, "b"));
        performer.skip();
        assertEquals("", runs.toString());
        performer.perform(1, append(runs, "a"));
        assertEquals("ab", runs.toString());
    }

    private static Runnable append(final StringBuilder runs, final String text) {
        return new Runnable() {
            @Override
            public void run() {
                runs.append(text);
            }
        };
    }
}
