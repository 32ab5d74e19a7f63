/*
 * Fixed-size array of Disposable slots, updated atomically with compare-and-set loops and disposed
 * together. After dispose, every slot holds the DISPOSED marker, and later replacements dispose
 * the incoming resource instead of storing it. Slot 0 doubles as the disposed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray(int capacity) {
        super(capacity);
    }

    /**
     * Stores resource at index and returns the displaced value without disposing it, retrying
     * while other threads change the slot. If the slot is already DISPOSED, resource is disposed
     * and null is returned. Null is also returned when the slot was empty.
     */
    public Disposable getAndReplace(int index, Disposable resource) {
        Disposable dispose;
        do {
            dispose = get(index);
            if (dispose == DisposableHelper.DISPOSED) {
                resource.dispose();
                return null;
            }
        } while (!compareAndSet(index, dispose, resource));
        return dispose;
    }

    /**
     * Like getAndReplace, but disposes the displaced resource. Returns false only when the slot
     * was already DISPOSED.
     */
    public boolean replaceAndDispose(int index, Disposable resource) {
        Disposable dispose;
        do {
            dispose = get(index);
            if (dispose == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            }
        } while (!compareAndSet(index, dispose, resource));

        if (dispose != null) {
            dispose.dispose();
        }

        return true;
    }

    @Override
    public void dispose() {
        // Skips the whole sweep when slot 0 already shows an earlier dispose.
        if (get(0) != DisposableHelper.DISPOSED) {
            int c = length();
            for (int i = 0; i < c; i++) {
                Disposable resource = get(i);
                if (resource != DisposableHelper.DISPOSED) {
                    // getAndSet hands each live resource to exactly one caller, so concurrent
                    // dispose calls never dispose the same resource twice.
                    resource = getAndSet(i, DisposableHelper.DISPOSED);
                    if (resource != DisposableHelper.DISPOSED && resource != null) {
                        resource.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }

}
