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
     * Each callback receives the result of the matching Model call.
     */
    interface View2 extends LifecycleProvider {
        void onQueryListResult(BaseResultData result);

        void onQueryDetailResult(BaseResultData result);

        void onAddResult(BaseResultData result);

        void onModifyResult(BaseResultData result);

        /**
         * Takes ResponseBody because uploadVehicleImage returns a raw body, not BaseResultData.
         */
        void onUploadImageResult(ResponseBody result);

        void onRemoveResult(BaseResultData result);

        void onCheckResult(BaseResultData result);

        void onSubmitResult(BaseResultData result);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> queryVehicleList(JsonObject object);

        ApiCall<BaseResultData> queryVehicleDetail(JsonObject object);

        ApiCall<BaseResultData> addVehicle(JsonObject object);

        ApiCall<BaseResultData> modifyVehicle(JsonObject object);

        /**
         * The only call taking a whole MultipartBody instead of a JsonObject.
         */
        ApiCall<ResponseBody> uploadVehicleImage(MultipartBody body);

        ApiCall<BaseResultData> removeVehicle(JsonObject object);

        ApiCall<BaseResultData> checkVehicle(JsonObject object);

        ApiCall<BaseResultData> submitVehicle(JsonObject object);

    }
}
