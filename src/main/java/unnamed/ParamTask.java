/*
 * An RxJava Flowable that carries one parameter, given at construction, for subclasses to read
 * through the public final field or getParam.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;

public abstract class ParamTask<K, T> extends Flowable<T> {

    public final K param;

    public ParamTask(@NonNull K param) {
        this.param = param;
    }

    @NonNull
    public K getParam() {
        return param;
    }
}
