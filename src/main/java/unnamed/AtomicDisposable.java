package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomically updatable holder of a {@link Disposable}.
 */
public final class AtomicDisposable implements Disposable {
    public final AtomicReference<Disposable> resource;

    /**
     * Starts empty. The resource field is public, so other code can change it directly.
     */
    public AtomicDisposable() {
        this.resource = new AtomicReference<Disposable>();
    }

    public AtomicDisposable(@CanBeNull Disposable initialResource) {
        this.resource = new AtomicReference<Disposable>(initialResource);
    }

    /**
     * May return null when nothing is set. After dispose(), it returns a disposed placeholder
     * instead of the internal DISPOSED marker.
     */
    @CanBeNull
    public Disposable get() {
        Disposable d = resource.get();
        if (d == DisposableHelper.DISPOSED) {
            return EmptyDisposable.disposed();
        }
        return d;
    }

    public boolean setIfEmpty(@CanBeNull Disposable next) {
        return DisposableHelper.set(resource, next);
    }

    public boolean replace(@CanBeNull Disposable next) {
        return DisposableHelper.replace(resource, next);
    }
    @Override
    public void dispose() {
        DisposableHelper.dispose(resource);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(resource.get());
    }
}
