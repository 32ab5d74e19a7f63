/*
 * Pairs the eight vehicle calls in Model with View2, a set of result callbacks that all default to
 * doing nothing, so each screen overrides only the ones it handles.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * <p>描述：风控登记</p>
 */
public interface RiskRegContract {
    /**
     * Three screens implement this under their own names; each callback is empty until a screen
     * overrides it.
     */
    interface View2 extends LifecycleProvider {
        /**
         * None of these defaults forwards to another, so a result sent to a callback the screen
         * has not overridden is dropped without any error.
         */
        default void onQueryListResult(BaseResultData result) {
        }

        default void onQueryDetailResult(BaseResultData result) {
        }

        default void onAddResult(BaseResultData result) {
        }

        default void onModifyResult(BaseResultData result) {
        }

        /**
         * This callback and the three at the end receive a raw ResponseBody, unlike the
         * BaseResultData callbacks.
         */
        default void onUploadImageResult(ResponseBody result) {
        }

        default void onRemoveResult(BaseResultData result) {
        }

        default void onCheckResult(BaseResultData result) {
        }

        default void onSubmitResult(BaseResultData result) {
        }

        // The names the transport-unit list, its form and the linked-phone screen implement.
        default void showListData(BaseResultData result) {
        }

        default void showDeleteResult(BaseResultData result) {
        }

        default void onSaveResult(BaseResultData result) {
        }

        default void onCommonResult(BaseResultData result) {
        }

        default void onUpdateResult(BaseResultData result) {
        }

        default void onCancelResult(BaseResultData result) {
        }

        default void onTranUnitDetail(BaseResultData result) {
        }

        default void onFileResult(BaseResultData result) {
        }

        default void onListResult(BaseResultData result) {
        }

        default void onEditResult(BaseResultData result) {
        }

        default void onDeleteResult(BaseResultData result) {
        }

        default void showListResult(BaseResultData result) {
        }

        default void showAddResult(BaseResultData result) {
        }

        default void showRemoveResult(BaseResultData result) {
        }

        default void showInfoResult(BaseResultData result) {
        }

        default void showModifyResult(BaseResultData result) {
        }

        default void showCheckResult(BaseResultData result) {
        }

        default void showSaveResult(BaseResultData result) {
        }

        default void onDownloadResult(ResponseBody result) {
        }

        default void onImageUploaded(ResponseBody result) {
        }

        default void showUploadResult(ResponseBody result) {
        }
    }

    /**
     * Seven calls take a JsonObject and return BaseResultData; uploadVehicleImage is the
     * exception.
     */
    interface Model extends ModelContract {
        ApiCall<BaseResultData> queryVehicleList(JsonObject object);

        ApiCall<BaseResultData> queryVehicleDetail(JsonObject object);

        ApiCall<BaseResultData> addVehicle(JsonObject object);

        ApiCall<BaseResultData> modifyVehicle(JsonObject object);

        /**
         * Takes a whole MultipartBody and returns a raw ResponseBody, which matches the
         * ResponseBody callbacks in View2 such as onUploadImageResult.
         */
        ApiCall<ResponseBody> uploadVehicleImage(MultipartBody body);

        ApiCall<BaseResultData> removeVehicle(JsonObject object);

        ApiCall<BaseResultData> checkVehicle(JsonObject object);

        ApiCall<BaseResultData> submitVehicle(JsonObject object);

    }
}
