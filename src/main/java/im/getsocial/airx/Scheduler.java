package im.getsocial.airx;

import java.util.concurrent.Executor;

/**
 * Runs the work of an Observable chain on the threads of an Executor.
 */
public final class Scheduler {
    private final Executor _executor;

    public Scheduler(final Executor executor) {
        _executor = executor;
    }

    void schedule(final Runnable work) {
        _executor.execute(work);
    }
}
