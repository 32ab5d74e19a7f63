package unnamed;

public interface ResultEmitter<T> {
    void onSuccess(@NeverNull T t);

    void setDisposable(@CanBeNull Disposable d);

    boolean isDisposed();

    void onError(@NeverNull Throwable throwable);

    void setCancellation(@CanBeNull Cancelable cancelable);

    /**
     * Unlike onError, returns a boolean that callers must use.
     */
    @UseResult
    boolean tryOnError(@NeverNull Throwable throwable);
}
