/*
 * Turns an observable source into a single Boolean answer: true if every item passes the
 * predicate, false as soon as one item fails. subscribeActual wraps the downstream SingleObserver
 * in a fresh AllObserver and subscribes that observer to the source. The observer stops at the
 * first failing item: it disposes the upstream and reports false. It reports true only when the
 * source completes normally. fuseToObservable exposes the same check as an Observable through the
 * library's ObservableAll operator, passed through the assembly hook.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Emits a Boolean that indicates whether all of the items emitted by the source
 * satisfy the given predicate.
 *
 * @param <T> the value type of the source observable
 */
public final class AllSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {
    public final ObservableSource<T> source;
    public final Predicate<? super T> predicate;

    public AllSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        // Each subscriber gets its own AllObserver, so the done flag and upstream reference are
        // never shared between subscriptions.
        source.subscribe(new AllObserver<T>(observer, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAll<T>(source, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;
        public final Predicate<? super T> predicate;

        /**
         * Set in onSubscribe; dispose and isDisposed dereference it, so they rely on onSubscribe
         * having run first.
         */
        public Disposable upstream;

        /**
         * Latches after the first terminal signal sent downstream. Later onNext and onComplete
         * calls are ignored, and later errors go to the global hook.
         */
        public boolean done;

        public AllObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A predicate failure ends the stream: fatal errors are rethrown, otherwise the
                // upstream is cancelled and the error passes through onError so the done latch is
                // set.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // One false result decides the answer; e.g. items 2, 4, 5 with an even-number test
            // report false at 5 without waiting for completion.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A Single cannot take a second terminal signal, so a late error is handed to the
                // plugin error handler instead.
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
            // Reached with no failing item, which includes an empty source, so an empty source
            // yields true.
            downstream.onSuccess(true);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription and keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream gets this observer as its disposable, so disposing the Single
                // disposes the upstream.
                downstream.onSubscribe(this);
            }
        }

    }
}
