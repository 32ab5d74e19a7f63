package unnamed;

/**
 * Turns a whole upstream source into a single result of type R.
 */
@ExperimentalApi
public interface ObservableMapper<T, R>{

    /**
     * Converts the upstream {@link UpstreamSource} into a value of type R.
     *
     * @param observable The upstream source to convert
     * @return The converted value
     */
    @NotNull
    R map(
            @NotNull UpstreamSource<T> observable);
}
