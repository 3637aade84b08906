/*
 * Builds and plays show and hide animations for a window view and its background, using an
 * animation style read from UiConfig at construction. setAnimation rebuilds the window animations
 * (scale, fade, or both) and a background fade from the style and duration, and stores them in
 * fields that animateIn and animateOut later start on the views passed in. The window size is
 * fixed at construction and only sets the scale pivot. For the NONE style no animation is built,
 * the listener hears start and end at once, and 0 is returned.
 */
package im.getsocial.sdk.ui.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.AnimationStyle;

import javax.annotation.Nullable;

public class WindowAnimator {
    /**
     * Milliseconds, used by the constructor.
     */
    public static final int DEFAULT_DURATION = 333;

    /**
     * Set to null by the NONE branch of setAnimation; otherwise rebuilt on each call.
     */
    @Nullable
    private Animation _animationIn, _animationOut;
    @Nullable
    private Animation _backgroundAnimationIn, _backgroundAnimationOut;
    private AnimationStyle _animationStyle;
    private int _windowWidth;
    private int _windowHeight;


    public WindowAnimator(int windowWidth, int windowHeight) {

        _animationStyle = AnimationStyle.NONE;
        _windowWidth = windowWidth;
        _windowHeight = windowHeight;

        // The style comes from the global UI configuration when this object is built; a later
        // configuration change takes effect only through another setAnimation call.
        setAnimation(UiConfig.getInstance().getModel().getUiElements().getWindow().getAnimationStyle(),
                DEFAULT_DURATION);
    }

    public void setAnimation(AnimationStyle type, int duration) {
        _animationStyle = type;

        // Every style other than NONE pairs its window animation with the same background fade.
        switch (type) {
            case SCALE:
                setWindowScaleAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            case FADE:
                setWindowFadeAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            case FADE_AND_SCALE:
                setWindowFadeAndScaleAnimation(duration);
                setBackgroundFadeAnimation(duration);
                break;
            case NONE:
            default:
                setNoWindowAnimation();
                setNoBackgroundAnimation();
                break;
        }
    }

    public int animateIn(View background, View window) {
        return animateIn(background, window, null);
    }

    public int animateIn(View background, View window, @Nullable Animation.AnimationListener listener) {
        int duration;
        // Without animation the listener still gets start and then end, synchronously and with a
        // null Animation, so its follow-up code runs before this method returns.
        if (_animationStyle == AnimationStyle.NONE) {
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }
            duration = 0;
        } else {
            // The listener goes on the window animation only, so its end event marks the window's
            // animation, not the background's; in every style built here both share one duration.
            if (_animationIn != null) {
                _animationIn.setAnimationListener(listener);
            }

            background.startAnimation(_backgroundAnimationIn);
            window.startAnimation(_animationIn);
            // The return value is the window animation's length in milliseconds, e.g. 333 with the
            // default duration.
            duration = (int) _animationIn.getDuration();
        }

        return duration;
    }

    public int animateOut(View background, View window) {
        return animateOut(background, window, null);
    }

    public int animateOut(View background, View window, @Nullable Animation.AnimationListener listener) {
        int duration;
        if (_animationStyle == AnimationStyle.NONE) {
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }
            duration = 0;
        } else {
            // Same as animateIn: only the window's hide animation reports to the listener.
            if (_animationOut != null) {
                _animationOut.setAnimationListener(listener);
            }

            background.startAnimation(_backgroundAnimationOut);
            window.startAnimation(_animationOut);
            duration = (int) _animationOut.getDuration();
        }

        return duration;
    }

    private void setNoWindowAnimation() {
        _animationIn = null;
        _animationOut = null;
    }

    private void setWindowScaleAnimation(int duration) {
        float fromXScale = 0;
        float toXScale = 1;
        float fromYScale = 0;
        float toYScale = 1;
        // Integer division happens before the cast, so the half pixel is dropped: a width of 301
        // gives a pivot of 150.0. ScaleAnimation takes these as absolute pixel coordinates, so the
        // window grows from its center and shrinks back to it.
        float pivotX = (float)(_windowWidth / 2);
        float pivotY = (float)(_windowHeight / 2);

        _animationIn = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotX, pivotY);
        _animationIn.setDuration(duration);
        _animationIn.setInterpolator(new DecelerateInterpolator());

        // Swapping the from and to values shrinks the window from full size to zero with an
        // accelerating curve, mirroring the decelerating entry.
        _animationOut = new ScaleAnimation(toXScale, fromXScale, toYScale, fromYScale, pivotX, pivotY);
        _animationOut.setDuration(duration);
        _animationOut.setInterpolator(new AccelerateInterpolator());
    }

    private void setWindowFadeAndScaleAnimation(int duration) {
        float fromAlpha = 0;
        float toAlpha = 1;
        AlphaAnimation fadeInAnim = new AlphaAnimation(fromAlpha, toAlpha);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        float fromXScale = 0;
        float toXScale = 1;
        float fromYScale = 0;
        float toYScale = 1;
        float pivotX = (float)(_windowWidth / 2);
        float pivotY = (float)(_windowHeight / 2);
        ScaleAnimation scaleInAnim = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, pivotX, pivotY);
        scaleInAnim.setInterpolator(new DecelerateInterpolator());

        // Passing false lets each child keep its own interpolator, so the alpha eases both ways
        // while the scale decelerates. The set's duration applies to both children, including
        // scaleInAnim, which has no duration of its own.
        AnimationSet fadeInWithScaleInAnim = new AnimationSet(false);
        fadeInWithScaleInAnim.setDuration(duration);
        fadeInWithScaleInAnim.addAnimation(fadeInAnim);
        fadeInWithScaleInAnim.addAnimation(scaleInAnim);

        _animationIn = fadeInWithScaleInAnim;

        AlphaAnimation fadeOutAnim = new AlphaAnimation(toAlpha, fromAlpha);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation scaleOutAnim = new ScaleAnimation(toXScale, fromXScale, toYScale, fromYScale, pivotX, pivotY);
        scaleOutAnim.setInterpolator(new AccelerateInterpolator());

        // The exit mirrors the entry, with the scale accelerating toward zero while the alpha
        // eases out.
        AnimationSet fadeOutWithScaleOutAnim = new AnimationSet(false);
        fadeOutWithScaleOutAnim.setDuration(duration);
        fadeOutWithScaleOutAnim.addAnimation(fadeOutAnim);
        fadeOutWithScaleOutAnim.addAnimation(scaleOutAnim);

        _animationOut = fadeOutWithScaleOutAnim;
    }

    private void setWindowFadeAnimation(int duration) {
        float fromAlpha = 0;
        float toAlpha = 1;

        _animationIn = new AlphaAnimation(fromAlpha, toAlpha);
        _animationIn.setDuration(duration);
        _animationIn.setInterpolator(new AccelerateDecelerateInterpolator());

        _animationOut = new AlphaAnimation(toAlpha, fromAlpha);
        _animationOut.setDuration(duration);
        _animationOut.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void setNoBackgroundAnimation() {
        _backgroundAnimationIn = null;
        _backgroundAnimationOut = null;
    }

    private void setBackgroundFadeAnimation(int duration) {
        // The background fades over the same duration as the window, so both finish together.
        _backgroundAnimationIn = new AlphaAnimation(0, 1);
        _backgroundAnimationIn.setDuration(duration);
        _backgroundAnimationIn.setInterpolator(new AccelerateDecelerateInterpolator());

        _backgroundAnimationOut = new AlphaAnimation(1, 0);
        _backgroundAnimationOut.setDuration(duration);
        _backgroundAnimationOut.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
