package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Transport units and the phone numbers linked to a row: one presenter for the list, the form and
 * the linked-phone screen, each answer handed to the view method the calling screen implements.
 */
@ActivityScope
public class TranUnitPresenter extends RiskRegPresenterBase<RiskRegContract.Model, RiskRegContract.View2> {
    @Inject
    public TranUnitPresenter(RiskRegContract.Model model, RiskRegContract.View2 view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view, application);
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
        upload(model.uploadVehicleImage(body), view::onImageUploaded);
    }
}
