/*
 * Runs five independent requests for the long-contract order screen, each subscribed on an io
 * thread and delivered on the Android main thread. All five share one callback shape from
 * RrsBaseDisposeSubscriber: success goes to one view method, failure and error call hideLoading,
 * and no network shows a string resource as a message. Only loadCoupons also hides loading in
 * doFinally, so its success path is the one that clears the loading indicator. Each load method
 * notes which model call and which view method it uses.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/**
 * Presenter of CreLongConOrderActivity (long-contract order). Each fetch method starts one request through the model and
 * registers the resulting subscriber with addDisposable. Results reach the view through the
 * matching on... callback.
 */
@ActivityScope
public class OrderPresenter2 extends BaseViewModel<RiskOrderContract.Presenter, CreLongConOrderContract.View> {
    private AppManager errorHandler;
    /**
     * Needed by each subscriber's constructor and by doNoNet to load the no-network text; it is
     * null after onDestroy.
     */
    private Application application;
    private Retrofit2 dataManager;
    private ImageLoader scheduler;

    @Inject
    public OrderPresenter2(RiskOrderContract.Presenter model, CreLongConOrderContract.View rootView
            , Retrofit2 dataManager, Application application, ImageLoader scheduler, AppManager errorHandler) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs while the fields are still set; the fields are cleared only after
        // it returns.
        super.onDestroy();
        this.dataManager = null;
        this.errorHandler = null;
        this.scheduler = null;
        this.application = null;
    }


    /**
     * Sends the whole JsonObject to model.fetchUserInfo and hands a successful result to
     * rootView.onOrderInfo.
     */
    private DisposableSubscriber<BaseResultData> loadOrderDetail(JsonObject orderNo) {
        // subscribeOn(io) runs the model call off the main thread, and observeOn(mainThread) makes
        // every callback below run on the main thread, where the view is updated.
        return model.fetchUserInfo(orderNo)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onOrderInfo(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        // Reads the application field when the callback runs, so it depends on
                        // onDestroy not having cleared it yet.
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Sends the JsonObject to model.fetchRiskRecord and hands a successful result to
     * rootView.onCreateOrder.
     */
    private DisposableSubscriber<BaseResultData> loadOrderList(JsonObject jsonObject) {
        return model.fetchRiskRecord(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onCreateOrder(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Sends the JsonObject to model.fetchRiskDetail and hands a successful result to
     * rootView.onSapBalanceForCreateOrder.
     */
    private DisposableSubscriber<BaseResultData> loadAddress(JsonObject jsonObject) {
        return model.fetchRiskDetail(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onSapBalanceForCreateOrder(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Sends the JsonObject to model.fetchOrderList and hands a successful result to
     * rootView.onOrderDetail. It is the only chain in this class whose doFinally calls
     * hideLoading.
     */
    private DisposableSubscriber<BaseResultData> loadCoupons(JsonObject jsonObject) {
        return model.fetchOrderList(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onOrderDetail(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                        // Gives the success path a hideLoading call, which doSuccess in this chain
                        // does not make.
                        rootView.hideLoading();

                    }
                });
    }

    /**
     * Sends the JsonObject to model.fetchOrderDetail and hands a successful result to
     * rootView.onPayResult.
     */
    private DisposableSubscriber<BaseResultData> loadCancel(JsonObject jsonObject) {
        return model.fetchOrderDetail(jsonObject)
                .subscribeOn(Schedulers.io())//订阅在io线程,执行上一步代码
                .observeOn(AndroidSchedulers.mainThread())//监听在主线程,执行下一步代码
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        rootView.onPayResult(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        rootView.hideLoading();

                    }

                    @Override
                    public void doNoNet() {
                        ActivityHelper.showMessage(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        //请求网络结束后执行...

                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * The chain is already subscribed when addDisposable receives it, so the request starts as
     * soon as this is called; it ends in model.fetchRiskDetail.
     */
    public void fetchAddress(JsonObject jsonObject) {
        addDisposable(loadAddress(jsonObject));
    }

    /**
     * Ends in model.fetchOrderList and rootView.onOrderDetail.
     */
    public void fetchCoupons(JsonObject jsonObject) {
        addDisposable(loadCoupons(jsonObject));
    }

    /**
     * Ends in model.fetchOrderDetail and rootView.onPayResult.
     */
    public void fetchCancel(JsonObject jsonObject) {
        addDisposable(loadCancel(jsonObject));
    }

    /**
     * Ends in model.fetchUserInfo and rootView.onOrderInfo; orderNo is passed on as the whole
     * request body.
     */
    public void fetchOrderDetail(JsonObject orderNo) {
        addDisposable(loadOrderDetail(orderNo));
    }

    /**
     * Ends in model.fetchRiskRecord and rootView.onCreateOrder.
     */
    public void fetchOrderList(JsonObject jsonObject) {
        addDisposable(loadOrderList(jsonObject));
    }
}
