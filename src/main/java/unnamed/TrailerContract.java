package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Trailer (挂车) screens. One presenter serves the list (View2) and the form (View), so View holds
 * the callbacks of both, each empty until the screen that receives it overrides it.
 */
public interface TrailerContract {
    interface View extends LifecycleProvider {
        default void showTrailerList(BaseResultData data) {
        }

        default void showDeleteResult(BaseResultData data) {
        }

        default void showOrders(BaseResultData data) {
        }

        default void showResult(BaseResultData data) {
        }

        default void showDetail(BaseResultData data) {
        }

        default void showCount(BaseResultData data) {
        }

        default void showFile(ResponseBody body) {
        }

        default void showForm(BaseResultData data) {
        }

        default void showRecord(BaseResultData data) {
        }

        default void onDischargeListResult(BaseResultData data) {
        }

        default void onDetailResult(BaseResultData data) {
        }

        default void onSubmitResult(BaseResultData data) {
        }

        default void onUpdateResult(BaseResultData data) {
        }

        default void onAddResult(BaseResultData data) {
        }

        default void onEditResult(BaseResultData data) {
        }

        default void onUploadResult(ResponseBody body) {
        }

        default void onCheckResult(BaseResultData data) {
        }

        default void onDeleteResult(BaseResultData data) {
        }
    }

    /** The list screen's view. */
    interface View2 extends View {
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> queryTrailerList(JsonObject params);

        ApiCall<BaseResultData> deleteTrailer(JsonObject params);

        ApiCall<BaseResultData> queryTrailerDetail(JsonObject params);

        /** The cargo types (装载介质) with label, value and attributes (1 = liquefied gas). */
        ApiCall<BaseResultData> queryOilSort(JsonObject params);

        ApiCall<BaseResultData> submitTrailer(JsonObject params);

        ApiCall<ResponseBody> uploadImage(MultipartBody body);
    }
}
