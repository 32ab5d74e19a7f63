/*
 * Each action passes its ApiCall, the application, the view and the view's result callback to
 * HomePresenter2.request, and hands what that returns to addDispose. The view receives the list,
 * the upload body and the submit answer through separate callbacks.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/** A company's qualifications: list, picture upload, submit of one row. */
@ActivityScope
public class UploadQualiPresenter extends BasePresenter2<UploadQualiContract.Model, UploadQualiContract.View> {
    /**
     * Kept to pass to HomePresenter2.request, since the base constructor takes only model and
     * view.
     */
    private final Application application;

    @Inject
    public UploadQualiPresenter(UploadQualiContract.Model model, UploadQualiContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void getQualifications(JsonObject body) {
        addDispose(HomePresenter2.request(model.getCustomQualifications(body), application, rootView, rootView::onQualificationLoaded));
    }

    public void uploadImage(MultipartBody body) {
        addDispose(HomePresenter2.request(model.uploadFileBody(body), application, rootView, rootView::onUploadResponse));
    }

    public void submitQualification(JsonObject body) {
        // Submits a single row; the answer goes to onSubmitResult.
        addDispose(HomePresenter2.request(model.uploadSingleCustomQualification(body), application, rootView, rootView::onSubmitResult));
    }
}
