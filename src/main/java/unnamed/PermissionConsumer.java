package unnamed;

import io.reactivex.functions.Consumer;

/** The answer to a permission request: callers implement accept or onResult. */
public abstract class PermissionConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        onResult(t);
    }

    public void onResult(T t) throws Exception {
    }
}
