package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import org.jetbrains.annotations.NotNull;

/**
 * Converts an upstream {@link Single} into a downstream {@link SingleSource}.
 */
public interface FlowableTransformer<Upstream, Downstream> {
    /**
     * Applies this transformer upon the given source.
     *
     * @param source the upstream Single.
     * @return the downstream source.
     */
    @NotNull
    SingleSource<Downstream> apply(@NotNull Single<Upstream> source);
}
