/*
 * Declares the qualification screen's view callbacks and model calls. The model returns an ApiCall
 * for listing, uploading a picture body and submitting one row, and the view receives each result
 * through its on* method.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/** Qualifications of a company (UploadQualiActivity) or of the user: list, picture upload, submit per row. */
public interface UploadQualiContract {
    interface View extends IView {
        void onQualificationLoaded(BaseResultData bean);

        void onPictureDeleted(BaseResultData bean);

        /**
         * The upload answer arrives as the raw ResponseBody rather than BaseResultData.
         */
        void onUploadResponse(ResponseBody responseBody);

        void onSubmitResult(BaseResultData bean);

        void closeActivity();

        void setAdapterListener();
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getCustomQualifications(JsonObject body);

        ApiCall<ResponseBody> uploadFileBody(MultipartBody body);

        ApiCall<BaseResultData> uploadSingleCustomQualification(JsonObject body);
    }
}
