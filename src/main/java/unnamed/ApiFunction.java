/*
 * Turns a Flowable API call into a non-null result whose value callers should use.
 */
package unnamed;

import io.reactivex.Flowable;
import javax.annotation.CheckReturnValue;
import io.reactivex.annotations.NonNull;

@CheckReturnValue
public interface ApiFunction<T, R> {

    @NonNull
    R apply(@NonNull Flowable<T> apiCall);

}
