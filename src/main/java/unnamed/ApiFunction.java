package unnamed;

/**
 * Maps an ApiCall to a result. Input and output are never null, and the result must be used.
 */
@UseResult
public interface ApiFunction<T, R> {

    @NeverNull
    R apply(@NeverNull ApiCall<T> apiCall);

}
