/*
 * Lets a Completable drive a Reactive Streams Subscriber that receives no items. It forwards
 * onError and onComplete, presents itself as the Subscription, and turns cancel into disposing the
 * Completable's Disposable.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DisposingSubscriber<T> implements CompletableObserver, Subscription {

    public final Subscriber<? super T> downstream;

    public Disposable subscription;

    public DisposingSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // validate refuses a second onSubscribe once a Disposable is held, so
        // downstream.onSubscribe runs at most once.
        if (DisposableHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }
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
    public void request(long n) {}

    @Override
    public void cancel() {
        subscription.dispose();
    }
}
