/*
 * Chains a fallback source after a first source. Values from the first source are forwarded
 * downstream. When the first source completes, the same subscriber subscribes to the fallback, so
 * the downstream observer sees both sequences in order. Errors from either source pass straight
 * through. The handle passed to onSubscribe is kept in an AtomicReference, which cancel hands to
 * kc2.a after the base cancellation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches to the fallback source once the first source signals {@code onComplete()}.
 *
 * @param <T> the value type
 */
public final class SwitchIfEmptyObservable<T> extends vf2<T, T> {

    public final ja2<? extends T> fallback;

    public SwitchIfEmptyObservable(e92<T> source, ja2<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void c6(yy3<? super T> observer) {
        p.b6(new SwitchIfEmptySubscriber<T>(observer, fallback));
    }

    public static final class SwitchIfEmptySubscriber<T> extends qy2<T, T> implements ga2<T> {

        private static final long serialVersionUID = -7346385463600070225L;

        public ja2<? extends T> fallback;

        public final AtomicReference<ab2> upstream;

        public SwitchIfEmptySubscriber(yy3<? super T> actual, ja2<? extends T> fallback) {
            super(actual);
            this.fallback = fallback;
            this.upstream = new AtomicReference<ab2>();
        }

        @Override
        public void onSubscribe(ab2 d) {
            kc2.f(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            r++;
            o.onNext(t);
        }

        @Override
        public void a(T t) {
            b(t);
        }

        @Override
        public void onError(Throwable throwable) {
            o.onError(throwable);
        }

        @Override
        public void onComplete() {
            p = cz2.CANCELLED;

            ja2<? extends T> fallback = this.fallback;
            // The field is cleared before the subscription, so the subscriber no longer holds the
            // fallback once it has switched. This happens whether or not the first source emitted
            // anything.
            this.fallback = null;

            fallback.c(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            kc2.a(upstream);
        }
    }
}
