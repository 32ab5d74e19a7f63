/*
 * Emits one Boolean telling whether two sources produce equal sequences, compared pair by pair
 * with the given BiPredicate. Each source feeds its own EqualSubscriber, which buffers items in a
 * queue and calls the coordinator's drain. The coordinator's AtomicInteger lets only one thread
 * run the drain, which pairs the heads of both queues. The result is false at the first unequal
 * pair or when both sources finish with different lengths, and true when both finish together. An
 * error from either source or from the comparer is passed downstream instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.functions.BiPredicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class ObservableSequenceEqual<T> extends Observable<Boolean> {

    public final ObservableSource<? extends T> first;
    public final ObservableSource<? extends T> second;
    public final BiPredicate<? super T, ? super T> comparer;
    public final int bufferSize;

    public ObservableSequenceEqual(ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                                   BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.first = first;
        this.second = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> observer) {
        // Downstream receives the coordinator as its Disposable before either source is
        // subscribed, so it can cancel early.
        EqualCoordinator<T> ec = new EqualCoordinator<T>(observer, bufferSize, first, second, comparer);
        observer.onSubscribe(ec);
        ec.subscribe();
    }

    public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {

        private static final long serialVersionUID = -6178010334400373240L;

        public final Observer<? super Boolean> downstream;
        public final ObservableSource<? extends T> first;
        public final ObservableSource<? extends T> second;
        public final BiPredicate<? super T, ? super T> comparer;
        public final EqualSubscriber<T>[] subscribers;
        public final DisposableArray resources;
        /**
         * Items already taken from each queue but not yet compared; one side's head waits here
         * until the other side has an item.
         */
        public T v1;
        public T v2;

        public volatile boolean cancelled;

        @SuppressWarnings("unchecked")
        public EqualCoordinator(Observer<? super Boolean> downstream, int bufferSize,
                         ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                         BiPredicate<? super T, ? super T> comparer) {
            this.downstream = downstream;
            this.first = first;
            this.second = second;
            this.comparer = comparer;
            this.subscribers = new EqualSubscriber[2];
            subscribers[0] = new EqualSubscriber<T>(this, 0, bufferSize);
            subscribers[1] = new EqualSubscriber<T>(this, 1, bufferSize);
            this.resources = new DisposableArray(2);
        }

        /**
         * Stores the upstream disposable for source index in resources, which dispose() later
         * disposes as a whole.
         */
        public boolean setDisposable(Disposable s, int index) {
            return resources.replaceAndDispose(index, s);
        }

        public void subscribe() {
            EqualSubscriber<T>[] subs = subscribers;
            first.subscribe(subs[0]);
            second.subscribe(subs[1]);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                resources.dispose();

                // Queues are cleared here only when no drain is running; a running drain sees
                // cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    EqualSubscriber<T>[] subs = subscribers;
                    subs[0].queue.clear();
                    subs[1].queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void cancelAndClear(SpscLinkedArrayQueue<T> s1, SpscLinkedArrayQueue<T> s2) {
            cancelled = true;
            s1.clear();
            s2.clear();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            EqualSubscriber<T>[] subs = this.subscribers;
            EqualSubscriber<T> s1 = subs[0];
            SpscLinkedArrayQueue<T> q1 = s1.queue;
            EqualSubscriber<T> s2 = subs[1];
            SpscLinkedArrayQueue<T> q2 = s2.queue;

            int missed = 1;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        q1.clear();
                        q2.clear();
                        return;
                    }

                    // Source errors are checked before any pairing, so a failure ends the
                    // comparison even when buffered items remain.
                    boolean d1 = s1.done;

                    if (d1) {
                        Throwable e = s1.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    boolean d2 = s2.done;
                    if (d2) {
                        Throwable e = s2.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    // Polls only when the slot is empty, so an unmatched head from an earlier
                    // round is kept rather than skipped.
                    if (v1 == null) {
                        v1 = q1.poll();
                    }
                    boolean e1 = v1 == null;

                    if (v2 == null) {
                        v2 = q2.poll();
                    }
                    boolean e2 = v2 == null;

                    // Both finished with nothing left means the sequences are equal. Example: 1,2
                    // versus 1,2 pairs twice, then both slots stay null and true is sent.
                    if (d1 && d2 && e1 && e2) {
                        downstream.onNext(true);
                        downstream.onComplete();
                        return;
                    }
                    // Both finished but only one side has an item left, so the lengths differ.
                    // Example: 1,2 versus 1,2,3 leaves v2 holding 3 with v1 null, giving false. If
                    // only one side has finished, the loop keeps waiting for the other to end.
                    if ((d1 && d2) && (e1 != e2)) {
                        cancelAndClear(q1, q2);

                        downstream.onNext(false);
                        downstream.onComplete();
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean c;

                        try {
                            c = comparer.test(v1, v2);
                        } catch (Throwable ex) {
                            // Fatal errors are rethrown; any other exception from the comparer
                            // cancels the comparison and becomes onError.
                            Exceptions.throwIfFatal(ex);
                            cancelAndClear(q1, q2);

                            downstream.onError(ex);
                            return;
                        }

                        if (!c) {
                            cancelAndClear(q1, q2);

                            downstream.onNext(false);
                            downstream.onComplete();
                            return;
                        }
                        v1 = null;
                        v2 = null;
                    }

                    // Stops when either side has no item to compare; the outer loop then uses the
                    // missed count to decide whether more signals arrived.
                    if (e1 || e2) {
                        break;
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

    }

    public static final class EqualSubscriber<T> implements Observer<T> {
        public final EqualCoordinator<T> parent;
        public final int index;
        public final SpscLinkedArrayQueue<T> queue;
        public volatile boolean done;
        public Throwable error;

        public EqualSubscriber(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue<T>(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable s) {
            parent.setDisposable(s, index);
        }

        @Override
        public void onNext(T t) {
            // Each item is buffered and then a drain is attempted; if another thread holds the
            // counter, it picks the item up on its next pass.
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            // error is written before the volatile done so that drain, which checks done first, is
            // guaranteed to see the error.
            error = t;
            done = true;
            parent.drain();
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }
    }
}
