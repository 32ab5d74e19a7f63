/*
 * Serves the elements of an array to subscribers under backpressure. Each subscriber gets its own
 * subscription with a private read index, so each one starts at element 0. request adds demand to
 * the subscription's atomic counter, and only the call that raises that counter from zero runs an
 * emission loop. That loop is slowPath for unbounded demand and fastPath otherwise; later calls
 * only add to the counter, which the running loop re-reads. A null element ends the stream with
 * onError.
 */
package unnamed;

import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.BasicQueueSubscription;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Emits the elements of an array, in order, to each subscriber.
 * @param <T> the value type
 */
public final class ArrayFlowable<T> extends Flowable<T> {

    public final T[] array;

    public ArrayFlowable(T[] array) {
        this.array = array;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // ObservableFilter subscribers get the conditional subscription, which offers elements
        // through matches instead of onNext.
        if (s instanceof ObservableFilter) {
            s.onSubscribe(new ConditionalArraySubscription<>((ObservableFilter<? super T>)s, array));
        } else {
            s.onSubscribe(new ArraySubscription<>(s, array));
        }
    }

    public static final class ArraySubscription<T> extends BaseArraySubscription<T> {

        private static final long serialVersionUID = 2587302975077663557L;

        public final Subscriber<? super T> actual;


        public ArraySubscription(Subscriber<? super T> actual, T[] array) {
            super(array);
            this.actual = actual;
        }

        /**
         * Runs only after a request of Long.MAX_VALUE, so nothing is counted. An empty array goes
         * straight to onComplete, and a null element stops with onError and no onComplete.
         */
        @Override
        public void slowPath() {
            final T[] arr = array;
            final int alen = arr.length;
            Subscriber<? super T> a = actual;

            for (int i = index; i != alen; i++) {
                if (cancelled) {
                    return;
                }

                T value = arr[i];

                if (value == null) {
                    a.onError(new NullPointerException("array element is null"));
                    return;
                }

                a.onNext(value);
            }

            if (cancelled) {
                return;
            }
            a.onComplete();
        }

        /**
         * After emitting up to r, the loop re-reads the counter. If more was requested meanwhile
         * it keeps going; otherwise it saves i, subtracts e and stops when that leaves zero.
         * Example with 5 elements: request(2) emits elements 0 and 1, the counter drops from 2 to
         * 0 and index becomes 2. A later request(3) resumes at index 2 and completes.
         */
        @Override
        public void fastPath(long r) {
            final T[] arr = array;
            final int alen = arr.length;
            Subscriber<? super T> a = actual;

            int i = index;
            long e = 0L;

            for (;;) {

                while (e != r && i != alen) {
                    if (cancelled) {
                        return;
                    }

                    T value = arr[i];

                    if (value == null) {
                        a.onError(new NullPointerException("array element is null"));
                        return;
                    }

                    a.onNext(value);

                    e++;
                    i++;
                }

                if (i == alen) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }
                r = get();
                if (e == r) {
                    // index is saved before the counter is lowered, because once the counter hits
                    // zero another request call may start a loop that reads index.
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }

    public static final class ConditionalArraySubscription<T> extends BaseArraySubscription<T> {

        private static final long serialVersionUID = 2587302975077663557L;

        public final ObservableFilter<? super T> actual;

        public ConditionalArraySubscription(ObservableFilter<? super T> actual, T[] array) {
            super(array);
            this.actual = actual;
        }

        @Override
        public void slowPath() {
            final T[] arr = array;
            final int alen = arr.length;
            ObservableFilter<? super T> a = actual;

            for (int i = index; i != alen; i++) {
                if (cancelled) {
                    return;
                }

                T value = arr[i];

                if (value == null) {
                    a.onError(new NullPointerException("array element is null"));
                    return;
                }

                // The result of matches is ignored here because unbounded demand needs no
                // counting.
                a.matches(value);
            }

            if (cancelled) {
                return;
            }
            a.onComplete();
        }

        @Override
        public void fastPath(long r) {
            final T[] arr = array;
            final int alen = arr.length;
            int i = index;
            ObservableFilter<? super T> a = actual;
            long e = 0L;

            for (;;) {

                while (e != r && i != alen) {
                    if (cancelled) {
                        return;
                    }

                    T value = arr[i];

                    if (value == null) {
                        a.onError(new NullPointerException("array element is null"));
                        return;
                    }

                    // Only elements that matches accepts use up demand. Example: with r = 2 and
                    // the first of three elements rejected, all three are offered before e reaches
                    // 2.
                    if (a.matches(value)) {
                        e++;
                    }

                    i++;
                }

                if (i == alen) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                r = get();
                if (e == r) {
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }

    /**
     * Inherits the request counter from BasicQueueSubscription, an AtomicLong read through get and
     * addAndGet. It also keeps the read index shared by the push loops and the poll path.
     */
    public abstract static class BaseArraySubscription<T>
            extends BasicQueueSubscription<T> {

        private static final long serialVersionUID = -2252972430506210021L;

        public final T[] array;


        public int index;

        /**
         * Volatile so a cancel from another thread reaches a running loop, which tests it before
         * each element and before onComplete.
         */
        public volatile boolean cancelled;

        public BaseArraySubscription(T[] array) {
            this.array = array;
        }

        @Override
        public final void request(long n) {
            // BackpressureHelper.add returns the prior demand and caps the sum at Long.MAX_VALUE.
            // A zero result means no loop is running, so this caller starts one.
            if (SubscriptionHelper.validate(n)) {
                if (BackpressureHelper.add(this, n) == 0L) {
                    if (n == Long.MAX_VALUE) {
                        slowPath();
                    } else {
                        fastPath(n);
                    }
                }
            }
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        /**
         * When a nonzero mode is returned, the consumer drains through poll, isEmpty and clear,
         * which move the same index, instead of calling request.
         */
        @Override
        public final int requestFusion(int requestedMode) {
            // only the lowest mode bit can be granted
            return requestedMode & 1;
        }

        @Override
        @Nullable
        public final T poll() {
            // index advances before the null check, so a null element throws from requireNonNull
            // and the next poll moves past it.
            int i = index;
            T[] arr = array;
            if (i == arr.length) {
                return null;
            }
            index = i + 1;
            return ObjectHelper.requireNonNull(arr[i], "array element is null");
        }

        @Override
        public final boolean isEmpty() {
            return index == array.length;
        }

        @Override
        public final void clear() {
            // Moving index to the end makes isEmpty true and poll return null from then on.
            index = array.length;
        }

        public abstract void slowPath();

        public abstract void fastPath(long r);
    }
}
