/*
 * Sends each auction detail action as one request and delivers the result to the matching view
 * callback on the main thread. Loading is hidden when a request ends, and failures are shown as a
 * toast.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Requests of the auction detail. They run one after another in the order the screen makes them,
 * so the server time is known before the detail that starts the countdown from it arrives.
 */
@ActivityScope
public class AuctionDetailPresenter extends BasePresenter2<AuctionContract.Model, AuctionDetailContract.AuctionDetailView> {
    private final Application application;
    /**
     * Each presenter has its own single-thread scheduler, and the subscriptions made by run queue
     * on it in call order.
     */
    private final Scheduler serial = Schedulers.from(newSerialExecutor());

    private static ThreadPoolExecutor newSerialExecutor() {
        // With a core and maximum size of one and an unbounded queue, there is one worker thread;
        // later tasks wait in FIFO order instead of running in parallel.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // The lone thread stops after 60 idle seconds, so an idle screen holds no thread; the next
        // task starts a fresh one.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @Inject
    public AuctionDetailPresenter(AuctionContract.Model model, AuctionDetailContract.AuctionDetailView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void loadSellerPhone(JsonObject body) {
        run(model.getSalesUserPhone(body), rootView::onSellerPhone);
    }

    public void loadServerTime(JsonObject body) {
        run(model.getCurrentDateTime(body), rootView::onServerTime);
    }

    public void loadAuctionDetail(JsonObject body) {
        run(model.getAuctionInfo(body), rootView::onDetailLoaded);
    }

    public void loadPriceList(JsonObject body) {
        run(model.getPriceList(body), rootView::onPriceList);
    }

    public void submitBid(JsonObject body) {
        run(model.submitPrice(body), rootView::onBidResult);
    }

    public void abandonAuction(JsonObject body) {
        run(model.abandon(body), rootView::onAbandonResult);
    }

    private void run(ApiCall<BaseResultData> call, Consumer<BaseResultData> onResult) {
        // Captured once, so the subscriber's callbacks use the view that was present when the
        // request was made.
        final AuctionDetailContract.AuctionDetailView view = rootView;
        // The call is subscribed on the serial scheduler, and results are observed on the Android
        // main thread.
        addDispose(call.subscribeOn(serial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<BaseResultData>() {
                    @Override
                    public void onNext(BaseResultData data) {
                        // Exceptions from the view callback are logged and swallowed, so a failing
                        // callback does not turn into the network error toast.
                        try {
                            onResult.accept(data);
                        } catch (Exception e) {
                            LogUtils.e("AuctionDetailPresenter", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        // A SocketTimeoutException gets the timeout message; every other error
                        // shows the no-network string.
                        ToastUtils.show(t instanceof java.net.SocketTimeoutException ? "网络请求超时,请稍后重试" : application.getString(com.sylaza.oilbuy.R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden when the request completes or fails, not after each
                        // onNext.
                        view.hideLoading();
                    }
                }));
    }
}
