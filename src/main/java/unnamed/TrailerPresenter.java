/*
 * Maps each trailer-screen action to one TrailerContract.Model call and one TrailerContract.View
 * callback. JSON calls go through the base class's request and the photo goes through upload.
 * Callers pass ready JsonObject parameters. List and delete answers go to show* callbacks, while
 * detail, cargo types, submit and upload answers go to on* callbacks. Because the view's callbacks
 * default to empty, the form screen overrides only the on* ones.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Trailer screens: list, delete, detail, the cargo-type list, submit and photo upload.
 */
@ActivityScope
public class TrailerPresenter extends RiskRegPresenterBase<TrailerContract.Model, TrailerContract.View> {
    @Inject
    public TrailerPresenter(TrailerContract.Model model, TrailerContract.View view, Retrofit2 retrofit2,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view, application);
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
        // Asks queryOilSort for the cargo types, which arrive in onDischargeListResult.
        request(model.queryOilSort(params), view::onDischargeListResult);
    }

    public void saveTrailer(JsonObject params) {
        request(model.submitTrailer(params), view::onSubmitResult);
    }

    public void uploadImage(MultipartBody body) {
        // The multipart photo goes through upload, and the screen gets the raw body in
        // onUploadResult.
        upload(model.uploadImage(body), view::onUploadResult);
    }
}
