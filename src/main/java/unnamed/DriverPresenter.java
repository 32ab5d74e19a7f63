/*
 * Each method passes its JSON params or multipart body to one DriverContract.DriverModel call and
 * lets the RiskRegPresenterBase helpers run it, handing the reply to a DriverView method; of the
 * extra constructor arguments, only the application reaches the base class.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Driver screens: list, delete, detail, submit and photo upload, each answer handed to the view
 * method the screens implement for it.
 */
@ActivityScope
public class DriverPresenter extends RiskRegPresenterBase<DriverContract.DriverModel, DriverContract.DriverView> {
    @Inject
    public DriverPresenter(DriverContract.DriverModel model, DriverContract.DriverView view, Scheduler3 scheduler3,
                           Application application, SettingsStore settingsStore, CacheManager cacheManager) {
        super(model, view, application);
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

    /**
     * Photo upload uses the base upload helper with a MultipartBody; the other four methods use
     * request with JSON params.
     */
    public void uploadImage(MultipartBody body) {
        upload(model.uploadFile(body), view::showUploadResult);
    }
}
