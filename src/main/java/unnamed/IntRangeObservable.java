/*
 * Emits the consecutive ints from start up to, but not including, end as a backpressured Flowable.
 * Subscribers that are an ObservableFilter get a conditional subscription; all others get a plain
 * one. Both subscriptions share BaseRangeSubscription, which holds the next value in index, the
 * outstanding demand in its inherited atomic long, and a volatile cancelled flag. A request only
 * drains when it raises demand from zero: fastPath handles unbounded demand and slowPath handles
 * bounded demand. poll, isEmpty and clear let a fused consumer pull the same range directly.
 */
package unnamed;

import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.BasicQueueSubscription;
import io.reactivex.annotations.Nullable;

public final class IntRangeObservable extends Flowable<Integer> {
    public final int start;

    public final int end;

    /**
     * end is exclusive, so start 5 with count 3 gives end 8 and emits 5, 6 and 7, while count 0
     * completes at once.
     */
    public IntRangeObservable(int start, int count) {
        this.start = start;
        this.end = start + count;
    }

    @Override
    public void subscribeActual(Subscriber<? super Integer> observer) {
        // Values that matches rejects do not use up requested demand in the conditional slowPath.
        if (observer instanceof ObservableFilter) {
            observer.onSubscribe(new ConditionalRangeSubscription((ObservableFilter<? super Integer>) observer, start, end));
        } else {
            observer.onSubscribe(new RangeSubscription(observer, start, end));
        }
    }

    public abstract static class BaseRangeSubscription extends BasicQueueSubscription<Integer> {
        private static final long serialVersionUID = -2252972430506210021L;

        public final int end;

        /**
         * Next value to emit or poll, equal to end once the range is exhausted; slowPath writes
         * its local copy back only when it stops for lack of demand.
         */
        public int index;

        /**
         * Volatile so a cancel from another thread is seen by the loops, which check it before
         * each value and before completing.
         */
        public volatile boolean cancelled;

        public BaseRangeSubscription(int index, int end) {
            this.index = index;
            this.end = end;
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        // only synchronous fusion is supported
        @Override
        public final int requestFusion(int mode) {
            // Keeps only RxJava's SYNC bit: a request for ANY (3) returns SYNC (1), and one for
            // ASYNC (2) returns NONE (0).
            return mode & 1;
        }

        @Nullable
        @Override
        public final Integer poll() {
            int i = index;
            if (i == end) {
                return null;
            } else {
                index = i + 1;
                return i;
            }
        }

        @Override
        public final boolean isEmpty() {
            return index == end;
        }

        @Override
        public final void clear() {
            // Moving index to end makes isEmpty true and poll return null from then on.
            index = end;
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // add returns the demand before this call, capped at Long.MAX_VALUE; only the
                // caller that found zero drains, and other callers just raise the counter for the
                // running loop to pick up.
                if (BackpressureHelper.add(this, n) == 0L) {
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        public abstract void fastPath();

        public abstract void slowPath(long r);
    }

    public static final class RangeSubscription extends BaseRangeSubscription {
        private static final long serialVersionUID = 2587302975077663557L;

        public final Subscriber<? super Integer> actual;

        public RangeSubscription(Subscriber<? super Integer> actual, int index, int end) {
            super(index, end);
            this.actual = actual;
        }

        @Override
        public void fastPath() {
            int e = end;
            int i = index;
            Subscriber<? super Integer> a = actual;

            while (i != e) {
                if (cancelled) {
                    return;
                }

                a.onNext(i);

                i++;
            }

            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        public void slowPath(long r) {
            // e counts values emitted since demand was last settled. For example, with range 0 to
            // 5 and request(2), the loop emits 0 and 1 and e reaches 2. If get() is still 2, index
            // becomes 2, addAndGet(-2) returns 0 and the loop exits. If request(3) arrived
            // meanwhile, get() returns 5 and emission continues.
            long e = 0L;
            int f = end;
            int i = index;
            Subscriber<? super Integer> a = actual;

            for (; ; ) {

                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }

                    a.onNext(i);

                    e++;
                    i++;
                }

                // Reaching end completes even when demand remains, since completion needs no
                // demand.
                if (i == f) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                r = get();
                if (e == r) {
                    index = i;
                    // Subtracting what was emitted, rather than zeroing, keeps demand added by
                    // concurrent requests; a nonzero result restarts with e reset.
                    r = addAndGet(-e);
                    if (r == 0L) {
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }

    public static final class ConditionalRangeSubscription extends BaseRangeSubscription {
        private static final long serialVersionUID = 2587302975077663557L;

        public final ObservableFilter<? super Integer> conditionalActual;

        public ConditionalRangeSubscription(ObservableFilter<? super Integer> actual, int index, int end) {
            super(index, end);
            this.conditionalActual = actual;
        }

        @Override
        public void fastPath() {
            int e = end;
            int i = index;
            ObservableFilter<? super Integer> a = conditionalActual;

            while (i != e) {
                if (cancelled) {
                    return;
                }

                a.matches(i);

                i++;
            }

            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        public void slowPath(long r) {
            long e = 0L;
            int f = end;
            int i = index;
            ObservableFilter<? super Integer> a = conditionalActual;

            for (; ; ) {

                while (e != r && i != f) {
                    if (cancelled) {
                        return;
                    }

                    if (a.matches(i)) {
                        // Only accepted values consume demand: with request(2) over 0 to 5 and odd
                        // numbers rejected, 0, 1 and 2 are offered and 0 and 2 count.
                        e++;
                    }

                    i++;
                }

                if (i == f) {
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
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }
}
