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
 * Transport units and the phone numbers linked to a row: one presenter for the list, the form and
 * the linked-phone screen, each answer handed to the view method the calling screen implements.
 */
@ActivityScope
public class TranUnitPresenter extends BasePresenter2<RiskRegContract.Model, RiskRegContract.View2> {
    private Application application;

    @Inject
    public TranUnitPresenter(RiskRegContract.Model model, RiskRegContract.View2 view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    public void getList(JsonObject params) {
        request(model.queryVehicleList(params), view::showListData);
    }

    public void deleteItem(JsonObject params) {
        request(model.removeVehicle(params), view::showDeleteResult);
    }

    public void requestTranUnitDetail(JsonObject params) {
        request(model.queryVehicleDetail(params), view::onTranUnitDetail);
    }

    public void saveTranUnit(JsonObject params) {
        request(model.submitVehicle(params), view::onSubmitResult);
    }

    public void getPhoneList(JsonObject params) {
        request(model.checkVehicle(params), view::showListResult);
    }

    public void addPhone(JsonObject params) {
        request(model.addVehicle(params), view::showAddResult);
    }

    public void deletePhone(JsonObject params) {
        request(model.modifyVehicle(params), view::showRemoveResult);
    }

    public void uploadImage(MultipartBody body) {
        addSubscription(model.uploadVehicleImage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.onImageUploaded(responseBody);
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
