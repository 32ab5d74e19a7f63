/*
 * Sends refund, coupon, address and order requests built from a JSON object and reports each
 * outcome to the view. Every public submit method builds its request through a private send
 * method. That method asks the model for the request, runs it on the I/O scheduler, observes it on
 * the Android main thread, and subscribes a RrsBaseDisposeSubscriber whose hooks route results to
 * the view. The returned subscriber is registered through addDisposable. The four send methods
 * differ only in the model call and in the view callback used on success.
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
 * Created by dependency injection and scoped to an activity; onDestroy clears the injected
 * references it keeps.
 */
@ActivityScope
public class OilPresenter extends BasePresenter2<OilContract.Model, OilContract.View2> {
    private Retrofit2 retrofit;
    private AppManager userCache;
    private ImageLoader dataRepository;
    private Application application;

    @Inject
    public OilPresenter(OilContract.Model model, OilContract.View2 rootView, Retrofit2 retrofit
            , Application application, ImageLoader dataRepository, AppManager userCache) {
        super(model, rootView);
        this.retrofit = retrofit;
        this.application = application;
        this.dataRepository = dataRepository;
        this.userCache = userCache;
    }
	/**
	 * The JSON object is passed to the model unchanged. Success goes to onRefundSubmitted, while
	 * failure results, thrown errors and the finally hook all just hide the loading indicator; the
	 * success hook itself does not hide it.
	 */
	private DisposableSubscriber<BaseResultData> sendRefund(JsonObject json){
        return  mModel.requestRefund(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // A result that RrsBaseDisposeSubscriber counts as a failure shows no message
                    // here; only the loading indicator is hidden.
                    @Override
                    public void doFailure(BaseResultData result) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        mRootView.onRefundSubmitted(result);
                    }

                    @Override
                    public void doError(Throwable e) {
                        mRootView.hideLoading();
                    }

                    // With no network the user gets a toast with the str_no_network string; this
                    // hook does not hide the loading indicator itself.
                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mRootView.hideLoading();
                    }
                });
    }

	/**
	 * Same flow as sendRefund, but it calls requestCoupon and reports success through
	 * onCouponSubmitted.
	 */
	private DisposableSubscriber<BaseResultData> sendCoupon(JsonObject json){
        return  mModel.requestCoupon(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        mRootView.onCouponSubmitted(result);
                    }

                    @Override
                    public void doError(Throwable e) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mRootView.hideLoading();
                    }
                });
    }

/**
 * Returns at once; the request runs in the background, and its outcome arrives through the view
 * callbacks set up in sendCoupon.
 */
public void submitCoupon(JsonObject json){
        addDisposable(sendCoupon(json));
    }	
		
	/**
	 * Same flow as sendRefund, with requestAddress as the call and onAddressSubmitted as the
	 * success callback.
	 */
	private DisposableSubscriber<BaseResultData> sendAddress(JsonObject json){
        return  mModel.requestAddress(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        mRootView.onAddressSubmitted(result);
                    }

                    @Override
                    public void doError(Throwable e) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Like submitCoupon, this does not wait; the caller learns the result only through
     * onAddressSubmitted or the loading indicator being hidden.
     */
    public void submitAddress(JsonObject json){
        addDisposable(sendAddress(json));
    }

    /**
     * Entry point for refunds; each call starts a new, independent request, so two quick calls
     * send the request twice.
     */
    public void submitRefund(JsonObject json){
        addDisposable(sendRefund(json));
    }
	
    /**
     * Same flow as sendRefund, with requestOrder as the call and onOrderSubmitted as the success
     * callback.
     */
    private DisposableSubscriber<BaseResultData> sendOrder(JsonObject json){
        return  mModel.requestOrder(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        mRootView.onOrderSubmitted(result);
                    }

                    @Override
                    public void doError(Throwable e) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mRootView.hideLoading();
                    }
                });
    }
	

    public void submitOrder(JsonObject json){
        addDisposable(sendOrder(json));
    }	
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first; the references are then dropped so the presenter no longer
        // holds the Application or the other injected objects.
        this.retrofit = null;
        this.userCache = null;
        this.dataRepository = null;
        this.application = null;
    }
	
	
}
