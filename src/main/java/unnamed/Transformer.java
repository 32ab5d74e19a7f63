package unnamed;

/**
 * Turns a whole SourceStream<T> into R; neither the input nor the result may be null.
 */
@FunctionalContract
public interface Transformer<T, R> {
    @NotNullValue
    R transform(@NotNullValue SourceStream<T> upstream);
}
