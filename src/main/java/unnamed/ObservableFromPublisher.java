/*
 * Adapts a Reactive Streams Publisher into an Observable, which has no backpressure. Each
 * subscriber gets a PublisherObserver that requests an unbounded amount once subscribed and
 * forwards every signal unchanged. Disposing cancels the subscription and replaces it with the
 * CANCELLED sentinel, which isDisposed compares against.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.Observer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Wraps a Publisher instance and exposes it as an Observable,
 * requesting all items and cancelling the subscription on dispose.
 *
 * @param <T> the value type
 */
public final class ObservableFromPublisher<T> extends Observable<T> {
    public final Publisher<? extends T> publisher;

    public ObservableFromPublisher(Publisher<? extends T> publisher) {
        this.publisher = publisher;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // One PublisherObserver per subscriber, so each holds its own Subscription.
        publisher.subscribe(new PublisherObserver<T>(observer));

    }

    public static final class PublisherObserver<T> implements FlowableSubscriber<T>, Disposable {

        public final Observer<? super T> downstream;

        public Subscription subscription;

        public PublisherObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second Subscription and leaves the first in place.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;

                // The downstream gets this as its disposable before the request, so it can dispose
                // before any item arrives.
                downstream.onSubscribe(this);

                // Long.MAX_VALUE asks for an unbounded number of items, because an Observer cannot
                // signal demand.
                s.request(Long.MAX_VALUE);
            }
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

        @Override
        public void dispose() {
            subscription.cancel();
            // Swapping in the CANCELLED sentinel is what makes isDisposed return true.
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }
    }
}
