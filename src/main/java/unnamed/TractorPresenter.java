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
 * Tractor screens: list, delete, detail, the company and trailer pickers, submit and photo upload.
 */
@ActivityScope
public class TractorPresenter extends BasePresenter2<ApiContract.Presenter, ApiContract.View2> {
    private Application application;

    @Inject
    public TractorPresenter(ApiContract.Presenter model, ApiContract.View2 view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void getTractorList(JsonObject params) {
        request(model.queryList(params), view::showStatus);
    }

    public void deleteTractor(JsonObject params) {
        request(model.queryStatus(params), view::showAccount);
    }

    public void getTractorDetail(JsonObject params) {
        request(model.queryDetail(params), view::showRecord);
    }

    public void getCompanyList(JsonObject params) {
        request(model.queryAccount(params), view::showResult);
    }

    public void getTrailerList(JsonObject params) {
        request(model.queryOrders(params), view::showDetail);
    }

    public void submitTractor(JsonObject params) {
        request(model.submitForm(params), view::showOrders);
    }

    public void uploadImage(MultipartBody body) {
        addSubscription(model.uploadFile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.showFile(responseBody);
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
