package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * The company form's requests (AddComMemberActivity): the option lists in cascade, the company,
 * its pictures and the save. Each answer goes to the view callback of the same meaning.
 */
@ActivityScope
public class ComMemberPresenter extends BasePresenter2<ComMemberContract.Model, ComMemberContract.View2> {
    private final Application application;

    @Inject
    public ComMemberPresenter(ComMemberContract.Model model, ComMemberContract.View2 view, Retrofit2 retrofit2,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    /** Home provinces and salesmen. */
    public void loadOptions(JsonObject body) {
        addDispose(request(model.fetchDriverList(body), application, rootView, rootView::onProvinceLoaded));
        addDispose(request(model.removeDriver(body), application, rootView, rootView::onManLoaded));
    }

    /** Bank provinces and banks. */
    public void loadExtraOptions(JsonObject body) {
        addDispose(request(model.addDriver(body), application, rootView, rootView::onBankProvinceLoaded));
        addDispose(request(model.modifyDriver(body), application, rootView, rootView::onRankNameLoaded));
    }

    public void loadCompanyInfo(JsonObject body) {
        addDispose(request(model.saveDriver(body), application, rootView, rootView::onCompanyInfoLoaded));
    }

    public void loadCities(JsonObject body) {
        addDispose(request(model.fetchStatus(body), application, rootView, rootView::onCityLoaded));
    }

    public void loadAreas(JsonObject body) {
        addDispose(request(model.submitDriver(body), application, rootView, rootView::onAreaLoaded));
    }

    public void loadBankCities(JsonObject body) {
        addDispose(request(model.refreshStatus(body), application, rootView, rootView::onBankCityLoaded));
    }

    public void loadBankBranches(JsonObject body) {
        addDispose(request(model.checkDriver(body), application, rootView, rootView::onRankBranchLoaded));
    }

    public void uploadImage(MultipartBody body) {
        addDispose(request(model.uploadImage(body), application, rootView, rootView::onUploadImageResult));
    }

    public void uploadQualificationPicture(String id, MultipartBody.Part file) {
        addDispose(request(model.uploadFile(id, file), application, rootView, rootView::onPictureUploaded));
    }

    /** Whether the name is still free (the answer is the text "true"). */
    public void checkCompanyName(JsonObject body) {
        addDispose(request(model.uploadLicense(body), application, rootView, rootView::onCheckCompanyName));
    }

    public void saveCompany(JsonObject body) {
        addDispose(request(model.fetchDriverDetail(body), application, rootView, rootView::onSubmitResult));
    }

    /** Runs the call off the main thread and hands its answer to the view there; a failure hides the loading and toasts. */
    static <T> Disposable request(ApiCall<T> call, Application app, zq0 view, Consumer<T> onResult) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<T>() {
                    @Override
                    public void onNext(T data) {
                        try {
                            onResult.accept(data);
                        } catch (Exception e) {
                            LogUtils.e("ComMemberPresenter", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ToastUtils.show(t instanceof java.net.SocketTimeoutException ? "网络请求超时,请稍后重试" : app.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
