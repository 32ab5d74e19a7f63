/*
 * Turns each tractor-screen action into one call on the injected ApiContract.Presenter model and
 * sends the answer to a separate ApiContract.View2 method. JSON calls go through the base class's
 * request and the photo goes through its upload. Each method builds nothing itself: the caller
 * supplies the JsonObject parameters, and a screen sees a result only by implementing the view
 * method for that call. Dagger builds it in activity scope from TractorModule's bindings.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Tractor screens: list, delete, detail, the company and trailer pickers, submit and photo upload.
 */
@ActivityScope
public class TractorPresenter extends RiskRegPresenterBase<ApiContract.Presenter, ApiContract.View2> {
    @Inject
    public TractorPresenter(ApiContract.Presenter model, ApiContract.View2 view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        // Only model, view and application are passed to RiskRegPresenterBase.
        super(model, view, application);
    }

    public void getTractorList(JsonObject params) {
        // The list answer arrives in showStatus, so the list screen must implement that method to
        // receive it.
        request(model.queryList(params), view::showStatus);
    }

    public void deleteTractor(JsonObject params) {
        // Deletion goes through model.queryStatus, and its answer lands in showAccount.
        request(model.queryStatus(params), view::showAccount);
    }

    public void getTractorDetail(JsonObject params) {
        request(model.queryDetail(params), view::showRecord);
    }

    public void getCompanyList(JsonObject params) {
        // The company picker's data comes from queryAccount and is delivered to showResult.
        request(model.queryAccount(params), view::showResult);
    }

    public void getTrailerList(JsonObject params) {
        // The trailer picker's data comes from queryOrders and is delivered to showDetail.
        request(model.queryOrders(params), view::showDetail);
    }

    public void submitTractor(JsonObject params) {
        request(model.submitForm(params), view::showOrders);
    }

    public void uploadImage(MultipartBody body) {
        // The multipart photo goes through upload rather than request, and the screen gets the
        // answer in showFile.
        upload(model.uploadFile(body), view::showFile);
    }
}
