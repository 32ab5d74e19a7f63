package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Driver screens: list, delete, detail, submit and photo upload, each answer handed to the view
 * method the screens implement for it.
 */
@ActivityScope
public class DriverPresenter extends BasePresenter2<DriverContract.DriverModel, DriverContract.DriverView> {
    private Application application;

    @Inject
    public DriverPresenter(DriverContract.DriverModel model, DriverContract.DriverView view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void getDriverList(JsonObject params) {
        request(model.queryDriverList(params), view::showError);
    }

    public void deleteDriver(JsonObject params) {
        request(model.removeDriver(params), view::showStatusResult);
    }

    public void loadDriverDetail(JsonObject params) {
        request(model.queryDriverDetail(params), view::showAddResult);
    }

    public void submitInfo(JsonObject params) {
        request(model.submitDriverInfo(params), view::showSubmitResult);
    }

    public void uploadImage(MultipartBody body) {
        addSubscription(model.uploadFile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.showUploadResult(responseBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ToastUtils.show("图片有误，请重新上传！");
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                }));
    }

    private void request(ApiCall<BaseResultData> call, Consumer<BaseResultData> answer) {
        addSubscription(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        answer.accept(data);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                }));
    }
}
