/*
 * Pairs the view and model sides of the driver-record screens. Model methods return an ApiCall
 * that the caller runs, and the view receives each outcome through its own callback, with
 * showError for failures. Requests carry JSON bodies, except file upload, which sends multipart
 * data and returns a raw body.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface DriverContract {
  interface DriverView extends BaseView {
    void showError(BaseResultData data);

    void showAddResult(BaseResultData data);

    void showModifyResult(BaseResultData data);

    void showRemoveResult(BaseResultData data);

    /**
     * Takes a raw ResponseBody rather than BaseResultData, matching what uploadFile returns.
     */
    void showUploadResult(ResponseBody data);

    void showDetailResult(BaseResultData data);

    void showStatusResult(BaseResultData data);

    void showSubmitResult(BaseResultData data);

  }

  interface DriverModel extends ModelContract {
    ApiCall<BaseResultData> queryDriverList(JsonObject jsonObject);

    ApiCall<BaseResultData> addDriver(JsonObject jsonObject);

    ApiCall<BaseResultData> modifyDriver(JsonObject jsonObject);

    ApiCall<ResponseBody> uploadFile(MultipartBody multipartBody);

    ApiCall<BaseResultData> removeDriver(JsonObject jsonObject);

    ApiCall<BaseResultData> queryDriverDetail(JsonObject jsonObject);

    ApiCall<BaseResultData> checkDriverStatus(JsonObject jsonObject);

    ApiCall<BaseResultData> submitDriverInfo(JsonObject jsonObject);
  }
}
