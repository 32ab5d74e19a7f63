/*
 * Subscribes to every CompletableSource at once. It completes when all of them have completed and
 * fails on the first error. All sources share one MergeInnerObserver: its integer value counts
 * outstanding completions, its CompositeDisposable collects each source's Disposable so the
 * downstream can dispose them all, and the shared done flag lets only one terminal signal reach
 * downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableMergeArray extends Completable {

    public final CompletableSource[]sources;

    public CompletableMergeArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override

    public void subscribeActual(CompletableObserver observer) {
        CompositeDisposable set = new CompositeDisposable();

        AtomicBoolean done = new AtomicBoolean();
        // The count is sources.length + 1, and the onComplete call after the loop releases the
        // extra one. Downstream therefore cannot complete while sources are still being
        // subscribed. Example: two sources start at 3, two completions leave 1, and the final call
        // reaches 0. An empty array starts at 1 and completes immediately.
        MergeInnerObserver inner = new MergeInnerObserver(observer, done, set, sources.length + 1);

        observer.onSubscribe(set);

        for (CompletableSource c : sources) {
            // Stops subscribing further sources once downstream has disposed or an earlier source
            // has already failed.
            if (set.isDisposed()) {
                return;
            }

            // A null entry disposes the sources subscribed so far and fails the whole merge.
            if (c == null) {
                set.dispose();
                inner.onError(new NullPointerException("A completable source is null"));
                return;
            }

            c.subscribe(inner);
        }

        inner.onComplete();
    }

    public static final class MergeInnerObserver extends AtomicInteger implements CompletableObserver {

        private static final long serialVersionUID = -8360547806504310570L;

        public final CompletableObserver downstream;

        public final AtomicBoolean done;

        public final CompositeDisposable set;

        public MergeInnerObserver(CompletableObserver observer, AtomicBoolean done, CompositeDisposable set, int n) {
            this.downstream = observer;
            this.done = done;
            this.set = set;
            lazySet(n);
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            set.dispose();
            // Only the first error reaches downstream. Later errors, or an error after completion,
            // go to the global RxJava error handler.
            if (done.compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (decrementAndGet() == 0) {
                if (done.compareAndSet(false, true)) {
                    downstream.onComplete();
                }
            }
        }
    }
}
