/*
 * Slides two views horizontally in opposite directions at the same time, as one animator set
 * lasting 128 milliseconds. animateIn pushes the current view off to the left while the new one
 * enters from the right, and animateOut plays the reverse. The caller's listener is attached to
 * the combined set rather than to either view's animator.
 */
package im.getsocial.sdk.ui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ContentAnimator {
    private static final long ANIMATION_DURATION = 128;

    public static void animateIn(View outView, View inView, Animator.AnimatorListener animatorListener) {
        // Both distances come from outView's width alone, so the two views travel the same amount;
        // a view not yet laid out has width 0 and nothing moves.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(outView, "translationX", 0, -outView.getWidth());
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(inView, "translationX", outView.getWidth(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnimator, inAnimator);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    public static void animateOut(View outView, View inView, Animator.AnimatorListener animatorListener) {
        // Starts outView one width to the left and brings it back to 0 while inView leaves to the
        // right, undoing animateIn, with a decelerating curve in place of the accelerating one.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(outView, "translationX", -outView.getWidth(), 0);
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(inView, "translationX", 0, outView.getWidth());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnimator, inAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }
}
