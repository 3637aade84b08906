/*
 * Checks the airx Observable. from, flatMap and map must deliver items in order on the subscribing
 * thread, and null items must pass through. An exception thrown inside a step must end the stream
 * with onError on the scheduler's thread. Recorder captures every event together with the name of
 * the thread it arrived on, and its latch lets a test wait for the ending error.
 */
package im.getsocial.airx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.airx.functions.Func1;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ObservableTest {

    /**
     * Records items and error messages suffixed with "@" and the thread name. Only onError counts
     * the latch down, so await returns early only when an error arrives.
     */
    private static final class Recorder<T> implements Observable.Observer<T> {
        final List<Object> _events = new ArrayList<>();
        final CountDownLatch _done = new CountDownLatch(1);

        @Override
        public void onNext(final T item) {
            _events.add(item + "@" + Thread.currentThread().getName());
        }

        @Override
        public void onError(final Throwable error) {
            _events.add(error.getMessage() + "@" + Thread.currentThread().getName());
            _done.countDown();
        }
    }

    @Test
    public void nullsPassEmptyFromEmitsNothingAndFlatMapEmitsEveryInnerItem() {
        final Recorder<String> recorder = new Recorder<>();
        // Item 1 flattens to two inner items, "a" and null, and item 2 flattens to none, so the
        // combined stream carries "a" and then null.
        Observable.from(new Integer[] {1, 2}).flatMap(new Func1<Integer, Observable<String>>() {
            @Override
            public Observable<String> call(final Integer item) {
                return item == 1 ? Observable.from(new String[] {"a", null}) : Observable.from(new String[0]);
            }
        }).map(new Func1<String, String>() {
            @Override
            public String call(final String item) {
                // The null reaches map unchanged, so it becomes the text "null" rather than being
                // passed to toUpperCase.
                return item == null ? "null" : item.toUpperCase();
            }
        }).subscribe(recorder);
        // No scheduler is involved, so every event is expected on the test's own thread.
        final String thread = "@" + Thread.currentThread().getName();
        assertEquals(Arrays.<Object>asList("A" + thread, "null" + thread), recorder._events);
    }

    @Test
    public void errorInAStepEndsTheStreamOnTheSchedulersThread() throws Exception {
        final Scheduler scheduler = new Scheduler(Executors.newSingleThreadExecutor());
        final Recorder<Integer> recorder = new Recorder<>();
        // Item 1 maps to 2 / 1 = 2. Item 0 throws ArithmeticException with the message "/ by
        // zero". Item 2 is never mapped, because the error ends the stream.
        Observable.from(new Integer[] {1, 0, 2}).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(final Integer item) {
                return 2 / item;
            }
        }).subscribeOn(scheduler).observeOn(scheduler).subscribe(recorder);
        // Events arrive asynchronously, so the test waits up to five seconds for onError.
        assertTrue(recorder._done.await(5, TimeUnit.SECONDS));
        // The worker's thread suffix is taken from the first event, then required to differ from
        // the test thread and to match the error event too.
        final String worker = (String) recorder._events.get(0);
        final String thread = worker.substring(worker.indexOf('@'));
        assertTrue(!thread.equals("@" + Thread.currentThread().getName()));
        assertEquals(Arrays.<Object>asList("2" + thread, "/ by zero" + thread), recorder._events);
    }
}
