package unnamed;

import io.reactivex.Observable;

/**
 * Turns a whole Observable<T> into R; neither the input nor the result may be null.
 */
@FunctionalContract
public interface Transformer<T, R> {
    @NotNullValue
    R transform(@NotNullValue Observable<T> upstream);
}
