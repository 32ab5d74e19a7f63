/*
 * Issues the company form's requests through HomePresenter2.request with the application and the
 * view, and passes each answer to the view callback that matches it. Every returned disposable
 * goes to addDispose so that it ends with the presenter. Only the pairing in each method links a
 * model call to its meaning, and none of the requests waits on another.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * The company form's requests (AddComMemberActivity): the option lists in cascade, the company,
 * its pictures and the save. Each answer goes to the view callback of the same meaning.
 */
@ActivityScope
public class ComMemberPresenter extends BasePresenter2<ComMemberContract.Model, ComMemberContract.View2> {
    private final Application application;

    /**
     * The Retrofit2, ImageLoader and AppManager arguments are accepted for injection but not kept,
     * and only the application is stored.
     */
    @Inject
    public ComMemberPresenter(ComMemberContract.Model model, ComMemberContract.View2 view, Retrofit2 retrofit2,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.application = application;
    }

    /** Home provinces and salesmen. */
    public void loadOptions(JsonObject body) {
        // The provinces request and the salesmen request are both started here, and neither is
        // chained to the other's answer.
        addDispose(HomePresenter2.request(model.fetchDriverList(body), application, rootView, rootView::onProvinceLoaded));
        addDispose(HomePresenter2.request(model.removeDriver(body), application, rootView, rootView::onManLoaded));
    }

    /** Bank provinces and banks. */
    public void loadExtraOptions(JsonObject body) {
        // The bank provinces and banks are likewise two separate requests started together.
        addDispose(HomePresenter2.request(model.addDriver(body), application, rootView, rootView::onBankProvinceLoaded));
        addDispose(HomePresenter2.request(model.modifyDriver(body), application, rootView, rootView::onRankNameLoaded));
    }

    public void loadCompanyInfo(JsonObject body) {
        addDispose(HomePresenter2.request(model.saveDriver(body), application, rootView, rootView::onCompanyInfoLoaded));
    }

    public void loadCities(JsonObject body) {
        // The presenter keeps no selection, so the caller's body alone decides which province's
        // cities are loaded.
        addDispose(HomePresenter2.request(model.fetchStatus(body), application, rootView, rootView::onCityLoaded));
    }

    public void loadAreas(JsonObject body) {
        addDispose(HomePresenter2.request(model.submitDriver(body), application, rootView, rootView::onAreaLoaded));
    }

    public void loadBankCities(JsonObject body) {
        addDispose(HomePresenter2.request(model.refreshStatus(body), application, rootView, rootView::onBankCityLoaded));
    }

    public void loadBankBranches(JsonObject body) {
        addDispose(HomePresenter2.request(model.checkDriver(body), application, rootView, rootView::onRankBranchLoaded));
    }

    public void uploadImage(MultipartBody body) {
        addDispose(HomePresenter2.request(model.uploadImage(body), application, rootView, rootView::onUploadImageResult));
    }

    /**
     * The id and file part are passed unchanged to model.uploadFile, and the answer goes to
     * onPictureUploaded.
     */
    public void uploadQualificationPicture(String id, MultipartBody.Part file) {
        addDispose(HomePresenter2.request(model.uploadFile(id, file), application, rootView, rootView::onPictureUploaded));
    }

    /** Whether the name is still free (the answer is the text "true"). */
    public void checkCompanyName(JsonObject body) {
        addDispose(HomePresenter2.request(model.uploadLicense(body), application, rootView, rootView::onCheckCompanyName));
    }

    public void saveCompany(JsonObject body) {
        // The save goes through model.fetchDriverDetail, and its answer reaches onSubmitResult.
        addDispose(HomePresenter2.request(model.fetchDriverDetail(body), application, rootView, rootView::onSubmitResult));
    }
}
