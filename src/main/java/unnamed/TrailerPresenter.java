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
 * Trailer screens: list, delete, detail, the cargo-type list, submit and photo upload.
 */
@ActivityScope
public class TrailerPresenter extends BasePresenter2<TrailerContract.Model, TrailerContract.View> {
    private Application application;

    @Inject
    public TrailerPresenter(TrailerContract.Model model, TrailerContract.View view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void getTrailerList(JsonObject params) {
        request(model.queryTrailerList(params), view::showTrailerList);
    }

    public void deleteTrailer(JsonObject params) {
        request(model.deleteTrailer(params), view::showDeleteResult);
    }

    public void fetchTrailerDetail(JsonObject params) {
        request(model.queryTrailerDetail(params), view::onDetailResult);
    }

    public void fetchTruckList(JsonObject params) {
        request(model.queryOilSort(params), view::onDischargeListResult);
    }

    public void saveTrailer(JsonObject params) {
        request(model.submitTrailer(params), view::onSubmitResult);
    }

    public void uploadImage(MultipartBody body) {
        addSubscription(model.uploadImage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.onUploadResult(responseBody);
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
