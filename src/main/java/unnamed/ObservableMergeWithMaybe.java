/*
 * Merges an Observable with a MaybeSource into one downstream, using the observer's own
 * AtomicInteger as a work-in-progress counter so that only one thread emits at a time. Items from
 * either side go straight downstream when the counter is 0. Otherwise they are parked: main items
 * in a lazily created queue, and the Maybe's value in a single slot with a state flag. The thread
 * that raised the counter from 0 then runs drainLoop. The first error from either side disposes
 * the subscriptions and is delivered from the drain; later errors go to RxJavaPlugins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the upstream's items together with the success value of another MaybeSource
 * and completes once both have terminated.
 *
 * @param <T> the value type
 */
public final class ObservableMergeWithMaybe<T> extends UpstreamObservable<T, T> {

    public final MaybeSource<? extends T> other;

    public ObservableMergeWithMaybe(Observable<T> source, MaybeSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Downstream gets onSubscribe before either source is subscribed, so it can dispose before
        // any item arrives; the main source is subscribed before the Maybe.
        MergeWithObserver<T> parent = new MergeWithObserver<T>(observer);
        observer.onSubscribe(parent);
        source.subscribe(parent);

        other.subscribe(parent.otherObserver);
    }

    public static final class MergeWithObserver<T>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = -4592979584110982903L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> mainDisposable;

        public final OtherMaybeObserver<T> otherObserver;

        public final AtomicThrowable errors;

        public volatile SimpleQueue<T> queue;

        public T value;

        public volatile boolean cancelled;

        public volatile boolean mainDone;

        /**
         * 0 while the Maybe has not signalled, STATE_HAS_VALUE while its value waits in value, and
         * STATE_DONE once the value is emitted or the Maybe completed empty. Completion requires
         * STATE_DONE.
         */
        public volatile int state;

        public static final int STATE_HAS_VALUE = 1;
        public static final int STATE_DONE = 2;

        public MergeWithObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<Disposable>();
            this.otherObserver = new OtherMaybeObserver<T>(this);
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.f(this.mainDisposable, d);
        }

        @Override
        public void onNext(T t) {
            // Fast path: winning 0 to 1 means no one else is emitting, so the item is sent
            // directly; if the decrement does not reach 0, other signals arrived meanwhile and
            // must be drained. Otherwise the item is queued, and only the caller whose increment
            // started from 0 drains.
            if (compareAndSet(0, 1)) {
                downstream.onNext(t);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                getOrCreateQueue().offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }



        @Override
        public void onError(Throwable e) {
            if (errors.addThrowable(e)) {
                DisposableHelper.dispose(mainDisposable);
                // Both sides are disposed here because the main source failed while the Maybe may
                // still be running; onOtherError disposes only the main side, since the Maybe has
                // already terminated.
                DisposableHelper.dispose(otherObserver);
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            mainDone = true;
            drain();
        }

        public void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            Observer<? super T> a = downstream;
            int missed = 1;
            for (;;) {

                if (cancelled) {
                    value = null;
                    queue = null;
                    return;
                }

                // The error is checked before the pending value and the queue, so buffered items
                // are dropped once an error is recorded.
                if (errors.get() != null) {
                    value = null;
                    queue = null;
                    a.onError(errors.terminate());
                    return;
                }

                int s = state;

                if (s == STATE_HAS_VALUE) {
                    T v = value;
                    value = null;
                    state = STATE_DONE;
                    a.onNext(v);
                    s = STATE_DONE;
                }

                boolean mDone = mainDone;
                SimpleQueue<T> q = queue;
                T t = q != null ? q.poll() : null;

                boolean empty = t == null;

                // Completes only when the main source finished, nothing was polled and the Maybe
                // is done. For example, if main is done with an empty queue but the Maybe is still
                // pending, state stays 0 and the loop waits.
                if (mDone && empty && s == STATE_DONE) {
                    queue = null;
                    a.onComplete();
                    return;
                }

                if (empty) {
                    // No item this round, so the signals already handled are subtracted; a nonzero
                    // result means more arrived while looping, so the loop runs again instead of
                    // exiting.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    a.onNext(t);
                }
            }
        }

        public SimpleQueue<T> getOrCreateQueue() {
            SimpleQueue<T> q = queue;
            if (q == null) {
                q = new SpscLinkedArrayQueue<T>(Observable.bufferSize());
                queue = q;
            }
            return q;
        }

        @Override
        public void dispose() {
            cancelled = true;
            DisposableHelper.dispose(mainDisposable);
            DisposableHelper.dispose(otherObserver);
            // If no drain is running, this call takes the counter and drops the buffered data
            // itself; otherwise the running drainLoop sees cancelled and clears it.
            if (getAndIncrement() == 0) {
                queue = null;
                value = null;
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports only the main subscription's state.
            return DisposableHelper.isDisposed(mainDisposable.get());
        }

        public void onOtherSuccess(T t) {
            // Same fast path as onNext. The value counts as emitted once STATE_DONE is set, and
            // drainLoop then releases the counter and delivers anything queued meanwhile.
            if (compareAndSet(0, 1)) {
                downstream.onNext(t);
                state = STATE_DONE;
            } else {
                value = t;
                state = STATE_HAS_VALUE;
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        public void onOtherError(Throwable throwable) {
            if (errors.addThrowable(throwable)) {
                DisposableHelper.dispose(mainDisposable);
                drain();
            } else {
                RxJavaPlugins.onError(throwable);
            }
        }

        public void onOtherComplete() {
            state = STATE_DONE;
            drain();
        }

        public static final class OtherMaybeObserver<T> extends AtomicReference<Disposable>
                implements MaybeObserver<T> {
            private static final long serialVersionUID = -2935427570954647017L;

            public final MergeWithObserver<T> parent;

            public OtherMaybeObserver(MergeWithObserver<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.f(this, d);
            }

            @Override
            public void onSuccess(T value) {
                parent.onOtherSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                parent.onOtherError(e);
            }

            @Override
            public void onComplete() {
                parent.onOtherComplete();
            }
        }
    }
}
