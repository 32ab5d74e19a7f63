package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

/**
 * Counts seconds on the main thread: the callback gets the seconds elapsed (1, 2, ...) with false,
 * and after the last one true. stop ends the count early.
 */
public class CountDownHelper {
    private Disposable disposable;

    @Inject
    public CountDownHelper() {
    }

    public void start(long seconds, final BiConsumer<Integer, Boolean> callback) {
        stop(null);
        if (seconds <= 0) {
            call(callback, 0, true);
            return;
        }
        disposable = Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> call(callback, n.intValue(), false), e -> call(callback, 0, true),
                        () -> call(callback, (int) seconds, true));
    }

    /** Ends the count; the callback (if any) hears that it finished. */
    public void stop(BiConsumer<Integer, Boolean> callback) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        if (callback != null) {
            call(callback, 0, true);
        }
    }

    private static void call(BiConsumer<Integer, Boolean> callback, int value, boolean finished) {
        try {
            callback.accept(value, finished);
        } catch (Exception e) {
            LogUtils.e("CountDownHelper", e);
        }
    }
}
