/*
 * Keeps one Disposable in an AtomicReference so threads can swap and dispose it without locks; all
 * work is delegated to RxJava's DisposableHelper. Once dispose runs, the reference holds the
 * DISPOSED marker for good, and later set or replace calls dispose their argument and return
 * false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposables;
import io.reactivex.annotations.Nullable;

/**
 * An atomically updatable holder of a {@link Disposable}.
 */
public final class AtomicDisposable implements Disposable {
    public final AtomicReference<Disposable> resource;

    public AtomicDisposable() {
        this.resource = new AtomicReference<Disposable>();
    }

    public AtomicDisposable(@Nullable Disposable initialResource) {
        this.resource = new AtomicReference<Disposable>(initialResource);
    }

    @Nullable
    public Disposable get() {
        Disposable d = resource.get();
        // Hides the internal marker behind an ordinary disposed instance.
        if (d == DisposableHelper.DISPOSED) {
            return Disposables.disposed();
        }
        return d;
    }

    /**
     * Disposes the resource being replaced; returns false if the holder was already disposed.
     */
    public boolean set(@Nullable Disposable next) {
        return DisposableHelper.set(resource, next);
    }

    /**
     * Unlike set, leaves the previous resource undisposed.
     */
    public boolean replace(@Nullable Disposable next) {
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
