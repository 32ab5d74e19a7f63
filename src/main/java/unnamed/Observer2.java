/*
 * Callback interface for a non-null value, a non-null error, and completion.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface Observer2<T> {
    void onNext(@NonNull T value);

    void onError(@NonNull Throwable t);

    void onComplete();
}
