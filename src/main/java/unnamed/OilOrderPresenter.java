/*
 * Drives ten server calls for an order screen and routes each answer to the view. Every public
 * request method passes its JsonObject to one model method and runs the resulting ApiCall on the
 * io scheduler, delivering it on the Android main thread. Each subscribes an
 * RrsBaseDisposeSubscriber whose success hook calls the matching view show method. The failure,
 * error and finally hooks all hide the loading indicator, and the no-network hook shows a toast.
 * Each subscriber is handed to addDisposable, and onDestroy clears the injected references after
 * the base teardown.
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
public class OilOrderPresenter extends BasePresenter2<OilOrderContract.Model, OilOrderContract.View> {

    private Retrofit2 dataManager;
    private ImageLoader scheduler;
    /**
     * Passed to every RrsBaseDisposeSubscriber and used to look up the no-network message; cleared
     * in onDestroy.
     */
    private Application application;
    private AppManager lifecycle;

    /**
     * Called by the javax.inject injector. model and view go to BasePresenter2, and the request
     * methods read them from there as the model and view fields, which this class does not
     * declare.
     */
    @Inject
    public OilOrderPresenter(OilOrderContract.Model model, OilOrderContract.View rootView, Retrofit2 dataManager, Application application, ImageLoader scheduler, AppManager mLifeCycle) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.scheduler = scheduler;
        this.lifecycle = mLifeCycle;
    }

    /**
     * Sends jsonObject through model.requestPrimary and passes a successful reply to
     * view.showPrimary. The other request methods repeat this shape with their own model and view
     * method pair.
     */
    public void getOrderList(JsonObject jsonObject) {
        ApiCall<BaseResultData> primary = model.requestPrimary(jsonObject);
        // subscribeOn(io) moves the call off the main thread, and observeOn(mainThread) brings
        // every hook below back onto it, which the view calls need.
        DisposableSubscriber<BaseResultData> subscriber = primary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            // hideLoading is called from doFinally, doFailure and doError alike, so it may run
            // more than once for one request.
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showPrimary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            // Only shows a toast from the str_no_network resource; it does not call hideLoading
            // itself.
            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        // Hands the subscriber to the base presenter's addDisposable; apart from that call, this
        // presenter keeps no reference to the running request.
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestSecondary and passes a successful reply to
     * view.showSecondary. Calling it again while a request is pending starts a second, independent
     * request, since nothing here deduplicates.
     */
    public void payOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> secondary = model.requestSecondary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = secondary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showSecondary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestTertiary and passes a successful reply to
     * view.showTertiary. The success hook touches only showTertiary; hiding the loading indicator
     * is left to doFinally.
     */
    public void submitOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> tertiary = model.requestTertiary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = tertiary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showTertiary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestQuaternary and passes a successful reply to
     * view.showQuaternary.
     */
    public void getCompanyList(JsonObject jsonObject) {
        ApiCall<BaseResultData> quaternary = model.requestQuaternary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = quaternary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showQuaternary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestQuinary and passes a successful reply to
     * view.showQuinary.
     */
    public void entrustOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> quinary = model.requestQuinary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = quinary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showQuinary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestSenary and passes a successful reply to
     * view.showSenary.
     */
    public void appealOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> senary = model.requestSenary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = senary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showSenary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestSeptenary and passes a successful reply to
     * view.showSeptenary.
     */
    public void completeOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> septenary = model.requestSeptenary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = septenary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showSeptenary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestOctonary and passes a successful reply to
     * view.showOctonary.
     */
    public void cancelOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> octonary = model.requestOctonary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = octonary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showOctonary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestNonary and passes a successful reply to
     * view.showNonary.
     */
    public void deleteOrder(JsonObject jsonObject) {
        ApiCall<BaseResultData> nonary = model.requestNonary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = nonary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showNonary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestDenary and passes a successful reply to
     * view.showDenary.
     */
    public void getCancelCount(JsonObject jsonObject) {
        ApiCall<BaseResultData> denary = model.requestDenary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = denary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showDenary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Sends jsonObject through model.requestUndenary and passes a successful reply to
     * view.showUndenary. Like the others, its reply may arrive in any order relative to requests
     * started by the other methods.
     */
    public void cancelEntrust(JsonObject jsonObject) {
        ApiCall<BaseResultData> undenary = model.requestUndenary(jsonObject);
        DisposableSubscriber<BaseResultData> subscriber = undenary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData result) {
                view.showUndenary(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                view.hideLoading();
            }

            @Override
            public void doError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
        addDisposable(subscriber);
    }

    /**
     * Runs the base teardown first, while the fields are still set, then drops the four injected
     * references. After this the request methods would hand a null application to
     * RrsBaseDisposeSubscriber, so they belong before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.lifecycle = null;
        this.scheduler = null;
        this.application = null;
    }
}
