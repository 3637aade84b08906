package im.getsocial.airx;

import im.getsocial.airx.functions.Func1;

/**
 * A small cold stream: nothing runs until subscribe. Items may be null. An exception thrown in any
 * step ends the stream and reaches the observer's onError.
 */
public final class Observable<T> {

    /**
     * Receives the items of a stream, or the error that ended it.
     */
    public interface Observer<T> {
        void onNext(T item);

        void onError(Throwable error);
    }

    private interface Source<T> {
        void subscribe(Observer<? super T> observer);
    }

    private final Source<T> _source;

    private Observable(final Source<T> source) {
        _source = source;
    }

    public static <T> Observable<T> just(final T item) {
        return new Observable<>(new Source<T>() {
            @Override
            public void subscribe(final Observer<? super T> observer) {
                observer.onNext(item);
            }
        });
    }

    public static <T> Observable<T> from(final T[] items) {
        return new Observable<>(new Source<T>() {
            @Override
            public void subscribe(final Observer<? super T> observer) {
                for (T item : items) {
                    observer.onNext(item);
                }
            }
        });
    }

    public <R> Observable<R> map(final Func1<? super T, ? extends R> func) {
        return new Observable<>(new Source<R>() {
            @Override
            public void subscribe(final Observer<? super R> observer) {
                _source.subscribe(new Forward<T, R>(observer) {
                    @Override
                    public void onNext(final T item) {
                        observer.onNext(func.call(item));
                    }
                });
            }
        });
    }

    public <R> Observable<R> flatMap(final Func1<? super T, Observable<R>> func) {
        return new Observable<>(new Source<R>() {
            @Override
            public void subscribe(final Observer<? super R> observer) {
                _source.subscribe(new Forward<T, R>(observer) {
                    @Override
                    public void onNext(final T item) {
                        func.call(item)._source.subscribe(observer);
                    }
                });
            }
        });
    }

    /**
     * The stream starts on the scheduler's thread.
     */
    public Observable<T> subscribeOn(final Scheduler scheduler) {
        return new Observable<>(new Source<T>() {
            @Override
            public void subscribe(final Observer<? super T> observer) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            _source.subscribe(observer);
                        } catch (Throwable error) {
                            observer.onError(error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Each item and the error are handed on from the scheduler's thread.
     */
    public Observable<T> observeOn(final Scheduler scheduler) {
        return new Observable<>(new Source<T>() {
            @Override
            public void subscribe(final Observer<? super T> observer) {
                _source.subscribe(new Observer<T>() {
                    @Override
                    public void onNext(final T item) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    observer.onNext(item);
                                } catch (Throwable error) {
                                    observer.onError(error);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable error) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                observer.onError(error);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs the stream and drops its items; an error is printed.
     */
    public void subscribe() {
        subscribe(new Observer<T>() {
            @Override
            public void onNext(final T item) {
            }

            @Override
            public void onError(final Throwable error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Runs the stream. After an error the observer gets nothing more.
     */
    public void subscribe(final Observer<? super T> observer) {
        final Observer<T> safeObserver = new Observer<T>() {
            private volatile boolean _failed;

            @Override
            public void onNext(final T item) {
                if (!_failed) {
                    observer.onNext(item);
                }
            }

            @Override
            public void onError(final Throwable error) {
                if (!_failed) {
                    _failed = true;
                    observer.onError(error);
                }
            }
        };
        try {
            _source.subscribe(safeObserver);
        } catch (Throwable error) {
            safeObserver.onError(error);
        }
    }

    private abstract static class Forward<T, R> implements Observer<T> {
        private final Observer<? super R> _observer;

        Forward(final Observer<? super R> observer) {
            _observer = observer;
        }

        @Override
        public void onError(final Throwable error) {
            _observer.onError(error);
        }
    }
}
