package unnamed;

import io.reactivex.Flowable;

/**
 * What the service interface's methods return: a Flowable of the answer (ApiCallAdapterFactory
 * makes Retrofit hand them out).
 */
public abstract class ApiCall<T> extends Flowable<T> {
}
