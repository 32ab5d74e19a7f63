package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.Experimental;
import org.jetbrains.annotations.NotNull;

/**
 * Turns a whole upstream source into a single result of type R.
 */
@Experimental
public interface ObservableMapper<T, R>{

    /**
     * Converts the upstream {@link UpstreamSource} into a value of type R.
     *
     * @param observable The upstream source to convert
     * @return The converted value
     */
    @NotNull
    R map(
            @NotNull Observable<T> observable);
}
