/*
 * Shifts each signal from the source later in time on a scheduler worker. Items and completion are
 * delayed by the given amount; errors are delayed only when delayError is true and are otherwise
 * scheduled with zero delay. subscribeActual creates one worker per subscription and, unless
 * delayError is set, wraps the observer in ObserverSubscriber before subscribing a DelayObserver
 * to the source. DelayObserver schedules one Runnable per signal, and the terminal tasks dispose
 * the worker after delivering.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay<T> extends UpstreamObservable<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public final boolean delayError;

    public ObservableDelay(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Observer<? super T> o = delayError ? observer : new ObserverSubscriber<T>(observer);
        // A new worker per subscriber, released by dispose or by the terminal tasks.
        Scheduler2.Worker w = scheduler.createWorker();
        source.subscribe(new DelayObserver<T>(o, delay, unit, w, delayError));
    }

    public static final class DelayObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler2.Worker worker;
        public final boolean delayError;

        public Disposable upstream;

        public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler2.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Each item is scheduled as a separate task that carries its value, with the same
            // delay for every item.
            worker.schedule(new OnNextTask(t), delay, unit);
        }

        @Override
        public void onError(Throwable t) {
            // With delayError false the error gets zero delay, so it can reach the downstream
            // ahead of items still waiting out their delay.
            worker.schedule(new OnErrorTask(t), delayError ? delay : 0, unit);
        }

        @Override
        public void onComplete() {
            worker.schedule(new OnCompleteTask(), delay, unit);
        }

        @Override
        public void dispose() {
            // Cancels the upstream first so no new signals arrive, then disposes the worker.
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reports the worker's state, because the worker is disposed both by dispose and after
            // a terminal signal is delivered.
            return worker.isDisposed();
        }

        public final class OnNextTask implements Runnable {
            private final T value;

            public OnNextTask(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext(value);
            }
        }

        public final class OnErrorTask implements Runnable {
            private final Throwable throwable;

            public OnErrorTask(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public void run() {
                // finally disposes the worker even if the downstream's onError throws.
                try {
                    downstream.onError(throwable);
                } finally {
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public void run() {
                // As with errors, the worker is released even when the downstream's onComplete
                // throws.
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }
    }
}
