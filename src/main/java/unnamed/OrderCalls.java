/*
 * Runs one ApiCall for the order-area presenters and returns the subscriber that the presenters
 * register with addDisposable. The call is subscribed on the io scheduler and observed on the main
 * thread. The subscriber's hooks pass a success to the caller's consumer and show a toast when
 * there is no network. When the call ends, they run the hide-loading action.
 */
package unnamed;

import android.app.Application;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The order-area presenters' one request shape: the call runs on the io scheduler, its answer
 * reaches the view on the main thread, and the loading indicator closes however it ends.
 */
final class OrderCalls {
    private OrderCalls() {
    }

    /**
     * The returned subscriber is already subscribed, so the request starts as soon as this method
     * returns.
     */
    static RrsBaseDisposeSubscriber<BaseResultData> send(Application application, ApiCall<BaseResultData> call,
                                                         Consumer<BaseResultData> onResult, Runnable hideLoading) {
        // observeOn moves the subscriber's hooks onto the main thread, because onResult and
        // hideLoading call into views. subscribeOn keeps the network work on io.
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Runs however the call ends, so the loading indicator closes on success,
                    // failure, error or no network alike.
                    @Override
                    public void doFinally() {
                        hideLoading.run();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    // A result the base subscriber counts as a failure is not passed to onResult.
                    // A thrown error in doError below is not passed on either. In both cases the
                    // view only sees hideLoading.
                    @Override
                    public void doFailure(BaseResultData result) {
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        onResult.accept(result);
                    }

                    @Override
                    public void doError(Throwable t) {
                    }
                });
    }
}
