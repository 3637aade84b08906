/*
 * Manages a window's stack of content presenters through PresentersHistory. A push either stacks
 * or replaces; back either pops or closes the window. A close either clears the history or saves
 * it so onRestore can rebuild the top screen. Before the top presenter changes or the window
 * closes, a ui_content_session analytics event records how long that presenter was shown. An
 * optional ViewStateListener receives onOpen and onClose.
 */
package im.getsocial.sdk.ui.window;

import im.getsocial.sdk.GetSocialAccessHelper;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.ui.ViewStateListener;
import im.getsocial.sdk.ui.window.history.PresentersHistory;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class WindowPresenter extends WindowMvp.Presenter {

    final PresentersHistory _presentersHistory = new PresentersHistory();
    /**
     * Kept across pushes. Cleared on a non-saving close, on reset, or when a push arrives while a
     * saved history exists.
     */
    private ViewStateListener _windowStateListener;

    public WindowPresenter(final WindowMvp.View windowView) {
        super(windowView);
    }

    @Override
    public void pushPresenter(final WindowContentMvp.Presenter contentPresenter, @Nullable final ViewStateListener newWindowStateListener) {
        // A null presenter fails the argument check before any state changes.
        Check.Argument.is(Check.notNull(contentPresenter), "Presenter cannot be null");
        // Tracked before the history changes, so the duration is charged to the presenter being
        // covered or replaced.
        trackContentSessionDurationAnalyticsEventForLastShown();
        if (_presentersHistory.hasSavedState()) {
            // A new push after a saving close discards that saved history together with the
            // listener that belonged to it.
            _presentersHistory.clearSavedHistory();
            _windowStateListener = null;
        }
        // A null listener keeps the current one.
        if (newWindowStateListener != null) {
            _windowStateListener = newWindowStateListener;
        }
        if (contentPresenter.shouldReplaceCurrentPresenter()) {
            replaceCurrentPresenter(contentPresenter);
        } else {
            showNewPresenter(contentPresenter);
        }
        // Called after the content view is in the window. It runs the presenter's onViewPresented
        // and then marks the view visible.
        contentPresenter.getMvpView().onViewPresented();
    }

    @Override
    public boolean onBackPressed() {
        // For example, with two screens stacked, back pops to the first and returns true. If going
        // back would close the window, the window closes. If neither case applies, false is
        // returned.
        if (_presentersHistory.canGoBackInHistoryWithoutClosing()) {
            goBackInHistory();
        } else if (_presentersHistory.willGoingBackCloseWindow()) {
            clearHistoryAndClose();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onClose(final boolean saveViewsState) {
        if (saveViewsState) {
            retainHistoryAndClose();
        } else {
            clearHistoryAndClose();
        }
    }

    @Override
    public void onRestore() {
        restoreHistoryAndShow();
    }

    /**
     * Sends onClose and the final analytics event and empties everything. Unlike the close paths,
     * it does not call onViewDestroyed or tear down the overlay frame.
     */
    public void reset() {
        notifyOnClose();
        trackContentSessionDurationAnalyticsEventForLastShown();
        _presentersHistory.clearAll();
        _windowStateListener = null;
    }

    private void showNewPresenter(final WindowContentMvp.Presenter pushedPresenter) {
        _presentersHistory.push(pushedPresenter);
        showPresenter(pushedPresenter, WindowMvp.View.AnimationMode.INCOMING);
        // onOpen fires only when, after this push, the history reports that going back would close
        // the window.
        if (_presentersHistory.willGoingBackCloseWindow()) {
            notifyOnOpen();
        }
    }

    private void replaceCurrentPresenter(final WindowContentMvp.Presenter replacedPresenter) {
        // A replacement sends no onOpen and shows without animation.
        _presentersHistory.replace(replacedPresenter);
        showPresenter(replacedPresenter, WindowMvp.View.AnimationMode.NO_ANIMATION);
    }

    private void goBackInHistory() {
        trackContentSessionDurationAnalyticsEventForLastShown();
        // goBack returns the presenter that is now on top.
        final WindowContentMvp.Presenter poppedFromStackPresenter = _presentersHistory.goBack();
        showPresenter(poppedFromStackPresenter, WindowMvp.View.AnimationMode.OUTGOING);
        poppedFromStackPresenter.getMvpView().onViewPresentedFromHistory();
    }

    private void showPresenter(final WindowContentMvp.Presenter presenterToShow, final WindowMvp.View.AnimationMode mode) {
        // Refreshed on every show, so a later duration measures only the latest visit.
        presenterToShow.setPresenterShownTimestamp(GetSocialAccessHelper.getAnalyticsEventTimestamp());
        getView().replaceContentView(presenterToShow.getMvpView(), mode);
        // Recomputed after the history change, so the button appears only while back can pop
        // without closing.
        updateBackButton();
        getView().setTitle(presenterToShow.getPresenterTitle());
    }

    private void clearHistoryAndClose() {
        // Analytics and onViewDestroyed run first, while the top presenter is still in the
        // history; clearing it afterwards would leave nothing to notify.
        trackContentSessionDurationAnalyticsEventForLastShown();
        notifyViewDestroyed();
        _presentersHistory.clearAll();
        notifyOnClose();
        _windowStateListener = null;
        getView().destroyWindowOverlayFrame();
    }

    private void retainHistoryAndClose() {
        trackContentSessionDurationAnalyticsEventForLastShown();
        notifyViewDestroyed();
        // The listener is deliberately kept here, so the onOpen sent on restore reaches the same
        // listener.
        _presentersHistory.saveHistoryAndClearStack();
        notifyOnClose();
        getView().destroyWindowOverlayFrame();
    }

    private void notifyViewDestroyed() {
        _presentersHistory.usingTopPresenter(new PresentersHistory.SafetyUsing() {
            @Override
            public void using(final WindowContentMvp.Presenter presenter) {
                presenter.getMvpView().onViewDestroyed();
            }
        });
    }

    private void restoreHistoryAndShow() {
        // Without saved state, restore does nothing.
        if (_presentersHistory.hasSavedState()) {
            _presentersHistory.clearStackAndRestoreFromHistory();
            _presentersHistory.usingTopPresenter(new PresentersHistory.SafetyUsing() {
                @Override
                public void using(final WindowContentMvp.Presenter presenter) {
                    showPresenter(presenter, WindowMvp.View.AnimationMode.NO_ANIMATION);
                    // A restored window sends onOpen again, because the close already sent
                    // onClose.
                    notifyOnOpen();
                    presenter.getMvpView().onViewPresentedFromHistory();
                }
            });
        }
    }

    private void notifyOnClose() {
        if (_windowStateListener != null) {
            _windowStateListener.onClose();
        }
    }

    private void notifyOnOpen() {
        if (_windowStateListener != null) {
            _windowStateListener.onOpen();
        }
    }

    private void updateBackButton() {
        // Back is shown only when going back will not close the window.
        getView().showBackButton(_presentersHistory.canGoBackInHistoryWithoutClosing());
    }

    private void trackContentSessionDurationAnalyticsEventForLastShown() {
        _presentersHistory.usingTopPresenter(new PresentersHistory.SafetyUsing() {
            @Override
            public void using(final WindowContentMvp.Presenter presenter) {
                // For example, shown at 1000 and tracked at 4500 gives the duration "3500", in the
                // analytics clock's units.
                final long duration = GetSocialAccessHelper.getAnalyticsEventTimestamp() - presenter.getPresenterShownTimestamp();
                final String source = presenter.getAnalyticsName();
                // Presenters that return no analytics name produce no event.
                if (source != null) {
                    final Map<String, String> eventProperties = new HashMap<>();
                    eventProperties.put("source", source);
                    eventProperties.put("duration", Long.toString(duration));
                    GetSocialAccessHelper.trackAnalyticsEvent("ui_content_session", eventProperties);
                }
            }
        });
    }
}
