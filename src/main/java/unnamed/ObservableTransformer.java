package unnamed;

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
    StreamSource<Downstream> apply(@NotNull ApiCall<Upstream> source);
}
