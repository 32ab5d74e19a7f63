package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * A {@link FlowableSubscriber} which can be disposed via {@link #dispose()} and checked via
 * {@link #isDisposed()}.
 * <p>By default {@link #onStart()} requests {@code Long.MAX_VALUE} items.</p>
 * @param <T> the received value type
 */
public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    /** The current subscription which may be null if no subscriptions have been made. */
    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    /**
     * Requests from the upstream.
     * @param n the request amount, positive
     */
    public final void request(long n) {
        // Valid only after onSubscribe has stored a subscription. Before that, get() returns null.
        subscription.get().request(n);
    }

    /**
     * Cancels the Subscription via {@link #dispose()}.
     */
    public final void cancel() {
        dispose();
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        // True only while the reference holds the CANCELLED marker.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // onStart runs only when setOnce accepts this subscription, so a rejected later
        // subscription does not trigger it again.
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the subscription has been set on this observer; override this
     * to perform initialization.
     */
    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }
}
