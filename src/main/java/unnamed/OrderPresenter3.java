/*
 * Presenter that starts network requests through the contract model and routes each outcome to the
 * OilBuyContract.View2 view. Each public load or upload method builds a subscription with a
 * private helper and passes the subscriber returned by subscribeWith to addSubscription. Each
 * helper runs its model call on the io scheduler and delivers callbacks on the Android main
 * thread. It maps each outcome to one view method, to hideLoading or to a no-network toast.
 * Callbacks reach the view and the Application through static accessors, and onDestroy clears the
 * injected references.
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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

@ActivityScope
public class OrderPresenter3 extends BasePresenter2<OilBuyContract.Model, OilBuyContract.View2> {

    private Retrofit2 repository;
    /**
     * Serves as the context for every RrsBaseDisposeSubscriber and for reading the str_no_network
     * text; anonymous callbacks read it through applicationOf.
     */
    private Application application;
    private ImageLoader router;
    private AppManager preferences;

    /**
     * Model and view go to the base class; the other four dependencies are kept in this class's
     * own fields.
     */
    @Inject
    public OrderPresenter3(OilBuyContract.Model model, OilBuyContract.View2 rootView, Retrofit2 repository, Application application, ImageLoader router, AppManager preferences) {
        super(model, rootView);

        this.repository = repository;
        this.application = application;
        this.router = router;
        this.preferences = preferences;
    }

    /**
     * Base cleanup runs first, then the four injected references are dropped. After this,
     * applicationOf returns null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.preferences = null;
        this.router = null;
        this.application = null;
    }

    /**
     * Sends object to model.fetchBanners and passes a successful result to the view's
     * onPaymentDone. loadDetail registers the returned subscriber; disposing it cancels the
     * request.
     */
    private DisposableSubscriber<BaseResultData> fetchDetail(JsonObject object) {
        // subscribeOn moves the model call onto the io scheduler, and observeOn brings every
        // callback back to the main thread, where the view may be touched.
        return model.fetchBanners(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // The error, failure and finally callbacks all end in hideLoading, so the
                    // indicator is hidden whichever of them the base subscriber calls.
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForDetailError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForDetailFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForDetailFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The no-network case only shows a toast and does not call hideLoading
                        // itself.
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForDetailSuccess(OrderPresenter3.this)).onPaymentDone(baseResultData);
                    }

                    // Only calls through to the base subscriber's completion handling.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.fetchUserInfo; a successful result goes to onCouponsLoaded.
     * loadList registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchList(JsonObject object) {
        return model.fetchUserInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForListError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForListFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForListFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForListSuccess(OrderPresenter3.this)).onCouponsLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.payOrder; a successful result goes to onBannersLoaded. loadStatus
     * registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchStatus(JsonObject object) {
        return model.payOrder(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForStatusError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForStatusFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForStatusFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForStatusSuccess(OrderPresenter3.this)).onBannersLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.submitOrder; a successful result goes to onOrderListLoaded.
     * loadPayment registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchPayment(JsonObject object) {
        return model.submitOrder(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForPaymentError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForPaymentFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForPaymentFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForPaymentSuccess(OrderPresenter3.this)).onOrderListLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.fetchPrices; a successful result goes to onPricesLoaded.
     * loadSummary registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchSummary(JsonObject object) {
        return model.fetchPrices(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForSummaryError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForSummaryFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForSummaryFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForSummarySuccess(OrderPresenter3.this)).onPricesLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.fetchCoupons; a successful result goes to onOrderSubmitted.
     * loadCoupon registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchCoupon(JsonObject object) {
        return model.fetchCoupons(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForCouponError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForCouponFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForCouponFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForCouponSuccess(OrderPresenter3.this)).onOrderSubmitted(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.fetchStations; a successful result goes to onUserInfo. loadRefund
     * registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchRefund(JsonObject object) {
        return model.fetchStations(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForRefundError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForRefundFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForRefundFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForRefundSuccess(OrderPresenter3.this)).onUserInfo(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.cancelOrder; a successful result goes to onStationsLoaded.
     * loadProfile registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchProfile(JsonObject object) {
        return model.cancelOrder(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForProfileError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForProfileFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForProfileFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForProfileSuccess(OrderPresenter3.this)).onStationsLoaded(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.fetchOrderList; a successful result goes to onOrderCancelled.
     * loadAddress registers the returned subscriber.
     */
    private DisposableSubscriber<BaseResultData> fetchAddress(JsonObject object) {
        return model.fetchOrderList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((OilBuyContract.View2) viewForAddressError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForAddressFailure(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((OilBuyContract.View2) viewForAddressFinally(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((OilBuyContract.View2) viewForAddressSuccess(OrderPresenter3.this)).onOrderCancelled(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The upload uses a plain DisposableSubscriber instead of RrsBaseDisposeSubscriber, so there is no
     * doNoNet callback. Connectivity is instead checked by hand in onNext.
     */
    private DisposableSubscriber<ResponseBody> uploadImage(MultipartBody requestBody) {
        // Connectivity is checked only when a body arrives. A body received while the device
        // reports no connection is dropped with a toast and never reaches onUploadResult.
        return model.uploadFile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (!NetworkUtils.isConnected(applicationOf(OrderPresenter3.this))) {
                            ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                        } else {
                            ((OilBuyContract.View2) viewForUploadSuccess(OrderPresenter3.this)).onUploadResult(responseBody);
                        }
                    }

                    // Both onError and onComplete hide the loading indicator, and the stream ends
                    // with exactly one of them. Every upload that is not disposed first therefore
                    // ends in hideLoading.
                    @Override
                    public void onError(Throwable t) {
                        ((OilBuyContract.View2) viewForUploadError(OrderPresenter3.this)).hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        ((OilBuyContract.View2) viewForUploadComplete(OrderPresenter3.this)).hideLoading();
                    }
                });
    }

    /**
     * Sends object to model.downloadFile and hands the body to onDownloadResult when the device is
     * connected; otherwise it shows the no-network toast.
     */
    private DisposableSubscriber<ResponseBody> fetchBanner(JsonObject object) {
        return model.downloadFile(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (!NetworkUtils.isConnected(applicationOf(OrderPresenter3.this))) {
                            ToastUtils.show(applicationOf(OrderPresenter3.this).getString(R.string.str_no_network));
                        } else {
                            ((OilBuyContract.View2) viewForBannerSuccess(OrderPresenter3.this)).onDownloadResult(responseBody);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((OilBuyContract.View2) viewForBannerError(OrderPresenter3.this)).hideLoading();
                    }

                    // Unlike the upload, normal completion does nothing, so hideLoading runs for a
                    // download only on error.
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Lets the anonymous subscribers read the application field; returns null once onDestroy has
     * run.
     */
    public static Application applicationOf(OrderPresenter3 presenter) {
        return presenter.application;
    }

    /**
     * Every viewFor* accessor returns the same view field; the suffix only names the callback that
     * uses it. The declared type is IView, which is why each caller casts to OilBuyContract.View2.
     */
    public static IView viewForRefundError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForRefundSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForStatusError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForRefundFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForDetailError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForDetailFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForAddressFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForCouponSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForRefundFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForDetailSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForAddressSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForStatusFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    /**
     * Only the upload has a Complete accessor, which its onComplete uses in place of a Finally
     * one.
     */
    public static IView viewForUploadComplete(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForCouponError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSummarySuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForPaymentError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForListSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSummaryError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForStatusFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSummaryFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    /**
     * The banner download reads the view only through its Error and Success accessors, because its
     * plain subscriber has no failure or finally callback.
     */
    public static IView viewForBannerError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForDetailFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForBannerSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForAddressError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForCouponFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForStatusSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForUploadError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForPaymentFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForListFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSummaryFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForUploadSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForCouponFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForListFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForListError(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForAddressFailure(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForPaymentFinally(OrderPresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForPaymentSuccess(OrderPresenter3 presenter) {
        return presenter.view;
    }

    /**
     * subscribeWith subscribes at once, so the request starts here. Calling this twice runs two
     * independent requests, each registered separately.
     */
    public void loadDetail(JsonObject object) {
        addSubscription(fetchDetail(object));
    }

    /**
     * Starts the model.fetchUserInfo request; onCouponsLoaded receives a successful result.
     */
    public void loadList(JsonObject object) {
        addSubscription(fetchList(object));
    }

    /**
     * Starts the model.payOrder request; onBannersLoaded receives a successful result.
     */
    public void loadStatus(JsonObject object) {
        addSubscription(fetchStatus(object));
    }

    /**
     * Starts the model.submitOrder request; onOrderListLoaded receives a successful result.
     */
    public void loadPayment(JsonObject object) {
        addSubscription(fetchPayment(object));
    }

    /**
     * Starts the model.fetchPrices request; onPricesLoaded receives a successful result.
     */
    public void loadSummary(JsonObject object) {
        addSubscription(fetchSummary(object));
    }

    /**
     * Starts the model.fetchCoupons request; onOrderSubmitted receives a successful result.
     */
    public void loadCoupon(JsonObject object) {
        addSubscription(fetchCoupon(object));
    }

    /**
     * Starts the model.fetchStations request; onUserInfo receives a successful result.
     */
    public void loadRefund(JsonObject object) {
        addSubscription(fetchRefund(object));
    }

    /**
     * Starts the model.cancelOrder request; onStationsLoaded receives a successful result.
     */
    public void loadProfile(JsonObject object) {
        addSubscription(fetchProfile(object));
    }

    /**
     * Starts the model.fetchOrderList request; onOrderCancelled receives a successful result.
     */
    public void loadAddress(JsonObject object) {
        addSubscription(fetchAddress(object));
    }

    /**
     * Passes the multipart body unchanged to model.uploadFile through uploadImage.
     */
    public void uploadImageRequest(MultipartBody multipartBody) {
        addSubscription(uploadImage(multipartBody));
    }

    /**
     * Starts the model.downloadFile request with object as its argument.
     */
    public void loadBanner(JsonObject object) {
        addSubscription(fetchBanner(object));
    }
}
