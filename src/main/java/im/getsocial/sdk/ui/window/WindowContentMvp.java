/*
 * Base model, presenter and view types for one screen of content hosted inside a window. A
 * Presenter's constructor links its Model back to itself. The View builds its Android content on
 * first request, wraps it in a FrameLayout and caches it. Window lifecycle calls (presented,
 * hidden to back stack, presented from history, destroyed) reduce to a visible or hidden pair that
 * sets the on-top flag and forwards to the presenter's hooks. Loading calls are forwarded to a
 * parent WindowView that must be set first.
 */
package im.getsocial.sdk.ui.window;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.internal.UiContext;
import im.getsocial.sdk.ui.mvp.Mvp;
import im.getsocial.sdk.ui.temp.PlaceholderView;

import java.util.Map;

import javax.annotation.OverridingMethodsMustInvokeSuper;

public final class WindowContentMvp {

    /**
     * Keeps a back-reference to its presenter, which the Presenter constructor assigns.
     */
    public static abstract class Model<TPresenter extends Presenter> {
        private TPresenter _presenter;

        public void setPresenter(final TPresenter presenter) {
            _presenter = presenter;
        }

        /**
         * Null until a Presenter has been constructed with this model.
         */
        protected TPresenter getPresenter() {
            return _presenter;
        }
    }

    public static abstract class Presenter<TView extends View, TModel extends Model>
            extends
                Mvp.Presenter<TView> {

        private static final Log _log = GsLog.create(Presenter.class);

        /**
         * Must be set before onError runs, because onError reads the error message from it.
         */
        protected Localization _localization;
        protected UiActionListener _uiActionListener; //To handle the useful actions which can be produced from content. Like opened or closed, etc.
        private String _customTitle;
        private final TModel _model;
        private boolean _replaceCurrentPresenter;
        /**
         * Stays 0 until the window shows this presenter; it is then reset on every show using the
         * analytics clock.
         */
        private long _presenterShownTimestamp = 0;

        public Presenter(final TView view, final TModel model) {
            super(view);
            _model = model;
            // Passes `this` during construction, so the model gets the presenter before any
            // subclass constructor body has run.
            _model.setPresenter(this);
        }

        public void setLocalization(final Localization localization) {
            _localization = localization;
        }

        public void setUiActionListener(final UiActionListener uiActionListener) {
            _uiActionListener = uiActionListener;
        }

        public UiActionListener getUiActionListener() {
            return _uiActionListener;
        }

        public void setCustomTitle(final String customTitle) {
            _customTitle = customTitle;
        }

        public String getPresenterTitle() {
            // A non-null custom title wins. For example, setCustomTitle("Chat") makes this return
            // "Chat" whatever getTitle says. Setting it back to null restores getTitle.
            return _customTitle == null ? getTitle() : _customTitle;
        }

        protected TModel getModel() {
            return _model;
        }

        public View getMvpView() {
            return getView();
        }

        public long getPresenterShownTimestamp() {
            return _presenterShownTimestamp;
        }

        public void setPresenterShownTimestamp(final long presenterShownTimestamp) {
            _presenterShownTimestamp = presenterShownTimestamp;
        }

        protected abstract String getTitle();

        //if view is currently on top of stack.
        protected void onViewGetVisible() {
        }

        //if view currently behind another view.
        protected void onViewGetHidden() {
        }

        /**
         * Invoked from View.onViewPresented, which the window calls after a push.
         */
        public abstract void onViewPresented();

        protected void trackAnalyticsEvent(final String eventName, final Map<String, String> eventProperties) {
            GetSocialAccessHelper.trackAnalyticsEvent(eventName, eventProperties);
        }

        /**
         * If this returns null, the window skips the content-session analytics event for this
         * presenter.
         */
        public abstract String getAnalyticsName();

        /**
         * When true, the window's pushPresenter swaps out the current top entry instead of
         * stacking a new one.
         */
        public void setReplaceCurrentPresenter(final boolean replaceCurrentPresenter) {
            _replaceCurrentPresenter = replaceCurrentPresenter;
        }

        public boolean shouldReplaceCurrentPresenter() {
            return _replaceCurrentPresenter;
        }

        @Override
        public void onError(final Throwable error) {
            // Logs the error and shows a short toast. This needs both _localization and the view
            // to be set, or it throws a NullPointerException.
            _log.warn(error);
            getView().showToast(_localization.strings().ErrorAlertMessage);
        }
    }

    public static abstract class View<TPresenter extends Presenter>
            extends
                Mvp.View<TPresenter> {

        /**
         * True between showLoading and hideLoading. It only mirrors the calls and does not query
         * the parent.
         */
        public boolean _hasLoading;
        private android.view.View _contentView;
        private WindowView _parentView;
        private boolean _isOnTop = false;

        public View(final UiContext context) {
            super(context);
        }

        /**
         * Built lazily and once. _contentView is assigned before onViewCreated, so a subclass
         * calling findViewById there gets the cached frame and does not trigger a second creation.
         */
        public final android.view.View getContentView() {
            if (_contentView == null) {
                final android.view.View view = createContentView();
                final FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                _contentView = frameLayout;
                onViewCreated();
            }
            return _contentView;
        }

        protected <T extends android.view.View> T findViewById(final int id, final Class<T> clazz) {
            // Returns null when the id is not found. Throws ClassCastException if the found view
            // is not of the given class. The first call creates the content.
            return clazz.cast(getContentView().findViewById(id));
        }

        protected abstract android.view.View createContentView();

        protected abstract void onViewCreated();

        @OverridingMethodsMustInvokeSuper
        protected void onViewPresented() {
            // Presenter hook first, then the visible transition, so onViewPresented in the
            // presenter runs before onViewGetVisible.
            getPresenter().onViewPresented();
            onViewGetVisible();
        }

        @OverridingMethodsMustInvokeSuper
        protected void onViewHideToBackStack() {
            onViewGetHidden();
        }

        @OverridingMethodsMustInvokeSuper
        protected void onViewPresentedFromHistory() {
            onViewGetVisible();
        }

        @OverridingMethodsMustInvokeSuper
        protected void onViewGetVisible() {
            // The flag is set before notifying the presenter, so isOnTop already reads true inside
            // the presenter's hook.
            _isOnTop = true;
            getPresenter().onViewGetVisible();
        }

        @OverridingMethodsMustInvokeSuper
        private void onViewGetHidden() {
            // Reached both when another screen covers this one and when the window is destroyed.
            _isOnTop = false;
            getPresenter().onViewGetHidden();
        }

        @OverridingMethodsMustInvokeSuper
        protected void onViewDestroyed() {
            onViewGetHidden();
        }

        public void showLoading() {
            _hasLoading = true;
            // Throws a NullPointerException if setParentView has not been called.
            _parentView.showLoading();
        }

        public void hideLoading() {
            _hasLoading = false;
            _parentView.hideLoading();
        }

        public void setParentView(final WindowView parentView) {
            _parentView = parentView;
        }

        public final void showToast(final String text) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }

        protected boolean isLoading() {
            return _hasLoading;
        }

        public final void showErrorView(final String title, final String message, final String imageName) {
            // Forces content creation, so it works even before the view was shown.
            PlaceholderView.showInView(getContentView(), title, message, imageName);
        }

        public final void hideErrorView() {
            PlaceholderView.hideInView(getContentView());
        }

        public final void hideKeyboard() {
            // Does nothing when no view inside the content holds focus. Otherwise the focused
            // view's window token identifies the keyboard to hide.
            final android.view.View view = getContentView().findFocus();
            if (view != null) {
                final InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public boolean isOnTop() {
            return _isOnTop;
        }
    }
}
