package unnamed;

/**
 * An ApiCall that carries its input; param is final.
 */
public abstract class ParamTask<K, T> extends ApiCall<T> {

    public final K param;

    public ParamTask(@wa2 K param) {
        this.param = param;
    }

    @wa2
    public K getParam() {
        return param;
    }
}
