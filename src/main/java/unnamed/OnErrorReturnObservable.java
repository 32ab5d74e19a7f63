/*
 * Replaces an upstream error with a value computed from that throwable, then completes.
 * subscribeActual wraps each downstream subscriber in OnErrorReturnSubscriber. Normal items and
 * completion pass straight through, and only onError diverges.
 */
package unnamed;

public final class OnErrorReturnObservable<T> extends UpstreamObservable<T, T> {

    public final Function<? super Throwable, ? extends T > fallbackFunction;

    public OnErrorReturnObservable(
            ApiCall<T> source,
            Function<? super Throwable, ? extends T > fallbackFunction) {
        super(source);
        this.fallbackFunction = fallbackFunction;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> observer) {
        source.subscribe(new OnErrorReturnSubscriber<>(observer, fallbackFunction));
    }

    public static final class OnErrorReturnSubscriber<T> extends SingleValueSubscriber<T, T > {

        private static final long serialVersionUID = -3740826063558713822L;

        public final Function<? super Throwable, ? extends T > valueSupplier;

        public OnErrorReturnSubscriber(FlowSubscriber<? super T> downstream,
                                Function<? super Throwable, ? extends T> valueSupplier) {
            super(downstream);
            this.valueSupplier = valueSupplier;
        }

        @Override
        public void onNext(T value) {
            // Keeps the produced counter in step with items already forwarded downstream.
            produced++;
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            T v;
            try {
                // A null from the function makes requireNonNull throw, which lands in the catch
                // below with this message.
                v = ObjectHelper.requireNonNull(valueSupplier.apply(e),
                        "The valueSupplier returned a null value");
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of being sent downstream.
                Exceptions.throwIfFatal(ex);
                // Downstream receives both failures, the upstream error first and the function's
                // own failure second.
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            // Hands the fallback to the base class, which emits it as the final value.
            complete(v);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
