/*
 * subscribeActual gives the downstream a SubscriptionArbiter, then subscribes OtherObserver to
 * other. The first item or completion from other subscribes a SourceObserver to source. The
 * source's Subscription then replaces other's in the arbiter, so requests and cancel move to the
 * source. An error from other fails the downstream, and the source is then never subscribed.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Publisher;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

/**
 * 等到 {@link #other} 发出元素或完成后, 才订阅源 {@link #source}.
 */

public final class TakeUntilObservable<T, U> extends Flowable<T> {

    public final Publisher<? extends T> source;

    public final Publisher<U> other;

    public TakeUntilObservable(Publisher<? extends T> source, Publisher<U> other) {
        super();
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        // Passing true makes setSubscription cancel the previous Subscription, so installing the
        // source's Subscription also cancels other.
        SubscriptionArbiter serial = new SubscriptionArbiter(true);

        // The downstream gets its Subscription before other is subscribed, so it can request or
        // cancel at once. The arbiter keeps the demand and passes it to each upstream as that
        // upstream is set.
        observer.onSubscribe(serial);

        OtherObserver responder = new OtherObserver(serial, observer);

        other.subscribe(responder);
    }

    public final class OtherObserver implements FlowableSubscriber<U> {

        public final SubscriptionArbiter serial;

        public final Subscriber<? super T> downstream;

        public boolean done;

        public OtherObserver(SubscriptionArbiter serial, Subscriber<? super T> observer) {
            this.serial = serial;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Wrapped so that downstream requests never reach other, while cancel still does.
            serial.setSubscription(new ForwardingSubscription(s));
            // Other is requested unbounded because only its first signal matters.
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(U t) {
            // The first item counts as completion. The done flag then turns later items and
            // other's own completion into no-ops.
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // An error after done goes to the global handler. Before done, it fails the downstream
            // and the source is never subscribed.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            TakeUntilObservable.this.source.subscribe(new SourceObserver());
        }

        public final class SourceObserver implements FlowableSubscriber<T> {

            @Override
            public void onSubscribe(Subscription s) {
                // Replacing the arbiter's Subscription hands any demand the downstream has already
                // requested to the source.
                serial.setSubscription(s);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

        }

        public final class ForwardingSubscription implements Subscription {

            private final Subscription upstream;

            public ForwardingSubscription(Subscription upstream) {
                this.upstream = upstream;
            }

            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                upstream.cancel();
            }
        }

    }

}
