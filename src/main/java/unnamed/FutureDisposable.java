package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

/**
 * A {@link Disposable} container that wraps a
 * {@link Future}
 *
 */
public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 6545242830671168775L;

    private final boolean interruptOnCancel;

    /**
     * Constructor for FutureDisposable.
     *
     * @param future Future to wrap
     * @param interruptOnCancel the value passed to {@link Future#cancel(boolean)} on dispose
     */
    public FutureDisposable(Future<?> future, boolean interruptOnCancel) {
        super(future);
        this.interruptOnCancel = interruptOnCancel;
    }

    @Override
    public void dispose() {
        // getAndSet(null) lets only one of several concurrent dispose calls get the future, so
        // cancel runs at most once.
        Future<?> f = getAndSet(null);
        if (f != null) {
            f.cancel(interruptOnCancel);
        }
    }

    @Override
    public boolean isDisposed() {
        // Also reports disposed when the future finished by itself, before any dispose call.
        Future<?> f = get();
        return f == null || f.isDone();
    }
}
