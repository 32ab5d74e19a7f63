package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Each View2 callback receives the result of the matching Model call.
 */
public interface ComMemberContract {
    interface View2 extends LifecycleProvider {
        /**
         * uploadImage and uploadLicense return a raw ResponseBody rather than BaseResultData, so
         * their callbacks take ResponseBody too.
         */
        void onUploadImageResult(ResponseBody result);

        void onDriverListResult(BaseResultData result);

        void onDriverDetailResult(BaseResultData result);

        void onDeleteResult(BaseResultData result);

        void onSaveResult(BaseResultData result);

        void onAddResult(BaseResultData result);

        void onModifyResult(BaseResultData result);

        void onSubmitResult(BaseResultData result);

        void onRemoveResult(BaseResultData result);

        void onUploadLicenseResult(ResponseBody result);

        void onRefreshResult(BaseResultData result);

        void onCheckResult(BaseResultData result);

        void onStatusResult(BaseResultData result);

        void onUploadFileResult(BaseResultData result);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> fetchDriverList(JsonObject object);

        ApiCall<ResponseBody> uploadImage(MultipartBody body);

        ApiCall<BaseResultData> fetchDriverDetail(JsonObject object);

        ApiCall<BaseResultData> deleteDriver(JsonObject object);

        ApiCall<ResponseBody> uploadLicense(JsonObject object);

        ApiCall<BaseResultData> saveDriver(JsonObject object);

        /**
         * Unlike the other calls, takes a type string and one multipart part instead of a
         * JsonObject.
         */
        ApiCall<BaseResultData> uploadFile(String type, MultipartBody.Part file);

        ApiCall<BaseResultData> checkDriver(JsonObject object);

        ApiCall<BaseResultData> fetchStatus(JsonObject object);

        ApiCall<BaseResultData> refreshStatus(JsonObject object);

        ApiCall<BaseResultData> addDriver(JsonObject object);

        ApiCall<BaseResultData> modifyDriver(JsonObject object);

        ApiCall<BaseResultData> submitDriver(JsonObject object);

        ApiCall<BaseResultData> removeDriver(JsonObject object);

    }
}
