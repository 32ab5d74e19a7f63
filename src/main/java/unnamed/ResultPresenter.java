/*
 * Presenter that sends two car requests through the model and shows each result on the view. Each
 * public method passes the subscriber returned by subscribeWith to addDispose, so the request can
 * be disposed with the presenter. Error, failure and finally callbacks all hide loading. A
 * no-network callback shows a toast, and success goes to showCarInfo or showCarList.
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

@ActivityScope
public class ResultPresenter extends BasePresenter2<CarsContract.Model,CarsContract.View2> {
    private AppManager cache;
    private Application application;
    private ImageLoader navigator;
    private Retrofit2 disposables;

    @Inject
    public ResultPresenter(CarsContract.Model model, CarsContract.View2 rootView
            , Retrofit2 disposables, Application application, ImageLoader navigator, AppManager cache) {
        super(model, rootView);
        this.disposables = disposables;
        this.application = application;
        this.navigator = navigator;
        this.cache = cache;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(). The doNoNet callbacks read application, so a callback
        // arriving later would find it null.
        disposables = null;
        cache = null;
        navigator = null;
        application = null;
    }

    public void deleteCar(JsonObject jsonObject) {
        // deleteCar goes through requestUserData, which calls the model's submitCarInfo and shows
        // the result with showCarList.
        addDispose(requestUserData(jsonObject));
    }

    public void loadCarList(JsonObject jsonObject) {
        // loadCarList goes through requestOrderData, which calls the model's queryCarInfo and
        // shows the result with showCarInfo.
        addDispose(requestOrderData(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> requestOrderData(JsonObject jsonObject) {


        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) runs
        // every callback below on the UI thread, where the view may be touched.
        return ((CarsContract.Model) model).queryCarInfo(jsonObject)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable ex) {
                        // An error only hides loading; no message is shown to the view here.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.showCarInfo(t);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // hideLoading is also reached from doError and doFailure, so it can run
                        // from more than one callback.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // Shows a no-network toast from a string resource without hiding loading.
                        ToastUtils.showToast(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }
    private DisposableSubscriber<BaseResultData> requestUserData(JsonObject jsonObject) {


        // Same chain as requestOrderData, but it calls submitCarInfo and hands success to
        // showCarList.
        return ((CarsContract.Model) model).submitCarInfo(jsonObject)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable ex) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.showCarList(t);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.showToast(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }


}
