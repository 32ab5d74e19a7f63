/*
 * Bridges the escort screen's view and model. Each public method subscribes to one model call on
 * the io scheduler, observes the result on the main thread, and registers the subscriber through
 * addSubscription. That registration lets the base presenter manage it. The upload request uses a
 * plain DisposableSubscriber instead of the shared base subscriber. onDestroy drops the injected
 * references after the base teardown.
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

/**
 * Each request posts a JsonObject through the model and hands the result to the view callback
 * the escort screens implement for it. All request builders share one callback pattern, so a change to one usually
 * belongs in all of them.
 */
@ActivityScope
public class SupercargoPresenter extends BasePresenter2<SupercargoContract.Model, SupercargoContract.View> {
    private AppManager cacheManager;
    private Application application;
    private Retrofit2 repository;
    private ImageLoader prefs;

    @Inject
    public SupercargoPresenter(SupercargoContract.Model model, SupercargoContract.View view, Retrofit2 repository, Application application, ImageLoader prefs, AppManager cacheManager) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.prefs = prefs;
        this.cacheManager = cacheManager;
    }

    /**
     * Sends the JSON through model.postB and passes a successful result to view.onDeleteResult.
     */
    public void deleteSuperCargo(JsonObject jsonObject) {
        addSubscription(buildBRequest(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildBRequest(JsonObject jsonObject) {
        return model.postB(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                // This hook shows a no-network toast and does not call hideLoading itself.
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            // Errors and failed results only hide the loading indicator and reach no view
            // callback.
            @Override
            public void doError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                // Success does not hide loading here. That is left to doFinally.
                view.onDeleteResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            // Delegates to the base class so its completion handling still runs.
            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    /**
     * Sends the JSON through model.postA and passes a successful result to view.onErrorResult.
     */
    public void getSuperCargoList(JsonObject jsonObject) {
        addSubscription(buildARequest(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildARequest(JsonObject jsonObject) {
        return model.postA(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // As with the delete request, an error only hides loading.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                // The success result is handed to the view without inspecting it.
                view.onErrorResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Sends the JSON through model.postC2 and passes a successful result to view.onDetailResult.
     */
    public void loadDetail(JsonObject jsonObject) {
        addSubscription(buildC2Request(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildC2Request(JsonObject jsonObject) {
        return model.postC2(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // Errors and failures hide loading and reach no view callback.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                view.onDetailResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    /**
     * Sends the JSON through model.postD and passes a successful result to view.onSubmitResult.
     */
    public void saveSupercargo(JsonObject jsonObject) {
        addSubscription(buildDRequest(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildDRequest(JsonObject jsonObject) {
        return model.postD(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // An error only hides loading, as in the other requests.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                view.onSubmitResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    /**
     * Sends the JSON through model.postZ1 and passes a successful result to view.onCheckResult.
     */
    public void requestZ1(JsonObject jsonObject) {
        addSubscription(buildZ1Request(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildZ1Request(JsonObject jsonObject) {
        return model.postZ1(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // An error only hides the loading indicator.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                view.onCheckResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Sends the JSON through model.postN0 and passes a successful result to view.onSaveResult.
     */
    public void requestN0(JsonObject jsonObject) {
        addSubscription(buildN0Request(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildN0Request(JsonObject jsonObject) {
        return model.postN0(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // An error only hides the loading indicator.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                view.onSaveResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Sends the JSON through model.postB2 and passes a successful result to view.onUpdateResult.
     */
    public void requestB2(JsonObject jsonObject) {
        addSubscription(buildB2Request(jsonObject));
    }

    private DisposableSubscriber<BaseResultData> buildB2Request(JsonObject jsonObject) {
        return model.postB2(jsonObject).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void doFinally() {
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                ToastUtils.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doError(Throwable e) {
                // An error only hides the loading indicator.
                view.hideLoading();
            }

            @Override
            public void doSuccess(BaseResultData data) {
                view.onUpdateResult(data);
            }

            @Override
            public void doFailure(BaseResultData data) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Posts the multipart body through model.postUpload and passes the raw response body to
     * view.onUploadResult.
     */
    public void uploadImage(MultipartBody body) {
        addSubscription(buildUploadRequest(body));
    }

    /*** okhttp通用文件上传 ***/
    private DisposableSubscriber<ResponseBody> buildUploadRequest(MultipartBody body) {
        // This request has no doNoNet, doSuccess or doFailure split. Network state is checked only
        // once a response body has arrived.
        return model.postUpload(body).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // If the network reads as unavailable when the body arrives, the body is dropped
                // with a toast and never reaches the view.
                if (!NetworkUtils.isNetworkAvailable(application)) {
                    ToastUtils.show(application.getString(R.string.str_no_network));
                    return;
                }
                view.onUploadResult(body);
            }

            @Override
            public void onError(Throwable t) {
                // Both error and completion hide loading, but onNext itself does not.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are released.
        super.onDestroy();
        this.repository = null;
        this.cacheManager = null;
        this.prefs = null;
        this.application = null;
    }
}
