/*
 * Abstract contracts between a window and its presenter. The window view swaps in content views
 * with an animation mode, shows the title and back button, and tears down its overlay frame. The
 * presenter handles back, close, restore and pushing content presenters.
 */
package im.getsocial.sdk.ui.window;

import im.getsocial.sdk.ui.ViewStateListener;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.mvp.Mvp;

public final class WindowMvp {

    public static abstract class View extends Mvp.View<Presenter> {

        /**
         * WindowPresenter uses INCOMING for new pushes, OUTGOING when going back, and NO_ANIMATION
         * for replacements and restores.
         */
        enum AnimationMode {
            INCOMING,
            OUTGOING,
            NO_ANIMATION
        }

        public View(final UiContext context) {
            super(context);
        }

        public abstract void replaceContentView(final WindowContentMvp.View view, final AnimationMode animationMode);

        public abstract void setTitle(final String title);

        public abstract void showBackButton(final boolean visibility);

        public abstract void destroyWindowOverlayFrame();
    }

    public static abstract class Presenter extends Mvp.Presenter<WindowMvp.View> {

        public Presenter(final View view) {
            super(view);
        }

        /**
         * Returns whether the press was handled. False lets the caller apply its own back
         * behaviour.
         */
        public abstract boolean onBackPressed();

        public abstract void onClose(final boolean saveViewsState);

        public abstract void onRestore();

        public abstract void pushPresenter(final WindowContentMvp.Presenter contentPresenter, final ViewStateListener windowStateListener);
    }
}
