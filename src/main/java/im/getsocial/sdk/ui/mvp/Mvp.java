/*
 * Pairs each presenter with one view. Building a Presenter stores its view and sets itself as that
 * view's presenter, so the view must be built first and only gets its presenter then. The view
 * reaches the activity through its UiContext, both for its Context and for UI-thread work.
 */
package im.getsocial.sdk.ui.mvp;

import android.content.Context;

import im.getsocial.sdk.ui.internal.UiContext;

/**
 * Holder for the base classes of the UI's presenters and views.
 */
public final class Mvp {

    private Mvp() {
    }

    public static abstract class Presenter<TView extends View> {
        private final TView _view;

        /**
         * Keeps the view and hands this presenter to it.
         */
        @SuppressWarnings("unchecked")
        public Presenter(final TView view) {
            _view = view;
            _view.setPresenter(this);
        }

        protected TView getView() {
            return _view;
        }

        /**
         * Does nothing here; a subclass that must react to errors overrides it.
         */
        public void onError(final Throwable error) {
        }
    }

    public static abstract class View<TPresenter extends Presenter> {
        private final UiContext _uiContext;
        private TPresenter _presenter;

        public View(final UiContext uiContext) {
            _uiContext = uiContext;
        }

        public Context getContext() {
            return _uiContext.getActivity();
        }

        public UiContext getUIContext() {
            return _uiContext;
        }

        /**
         * Null until a Presenter has been built on this view.
         */
        public TPresenter getPresenter() {
            return _presenter;
        }

        public void setPresenter(final TPresenter presenter) {
            _presenter = presenter;
        }

        /**
         * Runs at once when called on the UI thread, otherwise posts to it.
         */
        public void runOnUiThread(final Runnable runnable) {
            _uiContext.getActivity().runOnUiThread(runnable);
        }
    }
}
