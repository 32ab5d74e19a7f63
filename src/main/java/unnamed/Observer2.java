package unnamed;

/**
 * Neither values nor errors may be null, as RxNonNull marks.
 */
public interface Observer2<T> {
    void onNext(@RxNonNull T value);

    void onError(@RxNonNull Throwable t);

    void onComplete();
}
