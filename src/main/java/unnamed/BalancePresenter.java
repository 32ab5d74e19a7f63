/*
 * Sends each qualification action through HomePresenter2.request with the injected
 * UploadQualiContract.Model and routes the result to one BalanceContract.View callback. Every
 * subscription is registered with addDispose.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/** The user's own qualifications: list, picture upload, submit of one row. */
@ActivityScope
public class BalancePresenter extends BasePresenter2<UploadQualiContract.Model, BalanceContract.View> {
    private final Application application;

    @Inject
    public BalancePresenter(UploadQualiContract.Model model, BalanceContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void queryQualifications(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomQualifications(body), application, rootView, rootView::onQueryResult));
    }

    public void uploadImage(MultipartBody body) {
        // The multipart body goes straight to uploadFileBody, and the view gets the raw response
        // back.
        addDispose(HomePresenter2.request(model.uploadFileBody(body), application, rootView, rootView::onUploadImageResult));
    }

    public void submitQualification(JsonObject body) {
        // Each call submits one qualification row, and its result goes to onSubmitResult.
        addDispose(HomePresenter2.request(model.uploadSingleCustomQualification(body), application, rootView, rootView::onSubmitResult));
    }
}
