/*
 * A ForwardingObserver relays every Observable signal unchanged to the Reactive Streams
 * subscriber. It hands itself to the downstream as the Subscription and keeps the upstream
 * Disposable, so cancel can dispose it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 一个简单的{@link Flowable}，它将订阅到源{@link Observable}
 */

public final class SourceObservable<T> extends Flowable<T> {

    private final Observable<T> source;

    public SourceObservable(Observable<T> source) {
        super();
        this.source = source;
    }

   
    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new ForwardingObserver<T>(observer));
    }

    public static class ForwardingObserver<T> implements Observer<T>, Subscription {

        private final Subscriber<? super T> downstream;

        private Disposable subscription;

        public ForwardingObserver(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

       
        @Override
        public void onSubscribe(Disposable subscription) {
            // The Disposable must be stored before downstream.onSubscribe, because the downstream
            // may call cancel from inside that call.
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }

      
        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

      
        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

    
        @Override
        public void onComplete() {
            downstream.onComplete();
        }

      
        /**
         * Request amounts are ignored. Items flow as the Observable emits them, whatever the
         * downstream asked for.
         */
        @Override
        public void request(long n) {
			
        }

        
        @Override
        public void cancel() {
            subscription.dispose();
        }
    }
}
