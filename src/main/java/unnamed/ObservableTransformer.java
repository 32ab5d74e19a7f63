package unnamed;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.jetbrains.annotations.NotNull;

/**
 * Converts an upstream {@link ApiCall} into a downstream {@link StreamSource}.
 */
public interface ObservableTransformer<Upstream, Downstream> {
    /**
     * Applies this transformer upon the given source.
     *
     * @param source the upstream ApiCall.
     * @return the downstream source.
     */
    @NotNull
    Publisher<Downstream> apply(@NotNull Flowable<Upstream> source);
}
