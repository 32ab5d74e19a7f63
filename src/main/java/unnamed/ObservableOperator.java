package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

/**
 *
 * <Upstream>  the value type of the upstream
 * <Downstream>  the value type of the downstream Observer
 */
public interface ObservableOperator<Downstream, Upstream> {

    /**
     * Applies a function to the child Observer and returns a new parent Observer.
     * @param observer  the child Observer instance
     * @return the parent Observer instance
     * @throws Exception on failure
     */
    @NonNull
    Observer<? super Upstream> apply(@NonNull Observer<? super Downstream> observer) throws Exception;
}
