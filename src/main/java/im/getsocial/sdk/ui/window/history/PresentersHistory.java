/*
 * Tracks the presenters of the window's pages in navigation order. saveHistoryAndClearStack moves
 * the stack into the saved copy, and clearStackAndRestoreFromHistory moves it back and empties the
 * copy, so each save can be restored once. hasSavedState tells whether a copy exists;
 * clearSavedHistory or clearAll drop it.
 */
package im.getsocial.sdk.ui.window.history;

import im.getsocial.sdk.ui.window.WindowContentMvp;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of shown content presenters, top last, and one saved copy of it kept while the window
 * is closed.
 */
public class PresentersHistory {
    private final List<WindowContentMvp.Presenter> _stack = new ArrayList<>();
    private final List<WindowContentMvp.Presenter> _savedHistory = new ArrayList<>();

    public void push(final WindowContentMvp.Presenter presenter) {
        _stack.add(presenter);
    }

    /**
     * Puts the presenter in place of the top one; on an empty stack it is pushed.
     */
    public void replace(final WindowContentMvp.Presenter presenter) {
        if (!_stack.isEmpty()) {
            _stack.remove(_stack.size() - 1);
        }
        _stack.add(presenter);
    }

    /**
     * Drops the top presenter and returns the one below it, the new top.
     */
    public WindowContentMvp.Presenter goBack() {
        // The caller must check canGoBackInHistoryWithoutClosing first: with one presenter the
        // stack becomes empty and get(-1) throws.
        _stack.remove(_stack.size() - 1);
        return _stack.get(_stack.size() - 1);
    }

    public boolean canGoBackInHistoryWithoutClosing() {
        return _stack.size() > 1;
    }

    /**
     * Both this and canGoBackInHistoryWithoutClosing are false on an empty stack.
     */
    public boolean willGoingBackCloseWindow() {
        return _stack.size() == 1;
    }

    public boolean hasSavedState() {
        return !_savedHistory.isEmpty();
    }

    public void saveHistoryAndClearStack() {
        // Clearing first leaves only the latest stack saved; saving an empty stack leaves
        // hasSavedState false.
        _savedHistory.clear();
        _savedHistory.addAll(_stack);
        _stack.clear();
    }

    public void clearStackAndRestoreFromHistory() {
        _stack.clear();
        // With no saved copy, this only empties the stack.
        _stack.addAll(_savedHistory);
        _savedHistory.clear();
    }

    public void clearSavedHistory() {
        _savedHistory.clear();
    }

    public void clearAll() {
        _stack.clear();
        _savedHistory.clear();
    }

    /**
     * Runs the action on the top presenter; does nothing when the stack is empty.
     */
    public void usingTopPresenter(final SafetyUsing action) {
        if (!_stack.isEmpty()) {
            action.using(_stack.get(_stack.size() - 1));
        }
    }

    public interface SafetyUsing {
        void using(WindowContentMvp.Presenter presenter);
    }
}
