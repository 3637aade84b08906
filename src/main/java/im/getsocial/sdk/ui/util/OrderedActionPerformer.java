/*
 * Collects Runnables from a fixed number of expected calls and runs them only once every call has
 * arrived, ordered by their given number rather than by arrival. Each perform or skip counts as
 * one call, and both are synchronized so the count and the list change together across threads.
 */
package im.getsocial.sdk.ui.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderedActionPerformer {
    private int _actionsLeft;
    private final List<OrderedAction> _actions;

    public OrderedActionPerformer(int actionsCount) {
        _actionsLeft = actionsCount;
        _actions = new ArrayList<>(actionsCount);
    }

    public synchronized void perform(int numberOfExecution, Runnable action) {
        _actions.add(new OrderedAction(numberOfExecution, action));
        decrementAndRunIfNeeded();
    }

    public synchronized void skip() {
        decrementAndRunIfNeeded();
    }

    private void decrementAndRunIfNeeded() {
        // With a count of 3, perform(2,a), skip(), perform(1,b) runs b and then a; the sort is
        // stable, so equal numbers keep arrival order. Calls after the batch push the count below
        // zero, so they never run.
        if (--_actionsLeft == 0) {
            Collections.sort(_actions, new Comparator<OrderedAction>() {
                @Override
                public int compare(OrderedAction first, OrderedAction second) {
                    return first._order - second._order;
                }
            });

            for (OrderedAction action: _actions) {
                action._action.run();
            }

            _actions.clear();
        }
    }

    private final class OrderedAction {
        public final int _order;
        public final Runnable _action;

        OrderedAction(int order, Runnable action) {
            _order = order;
            _action = action;
        }
    }
}
