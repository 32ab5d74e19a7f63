/*
 * Delivers a success value or an error, holds a Disposable or Cancelable resource, and offers
 * tryOnError, whose boolean result callers are expected to check.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public interface ResultEmitter<T> {
    void onSuccess(@NonNull T t);

    void setDisposable(@Nullable Disposable d);

    boolean isDisposed();

    void onError(@NonNull Throwable throwable);

    void setCancellation(@Nullable Cancelable cancelable);

    @CheckReturnValue
    boolean tryOnError(@NonNull Throwable throwable);
}
