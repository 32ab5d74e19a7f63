/*
 * Contract between a screen and its data layer: Model lists fourteen network calls and View2 the
 * callbacks that receive their results.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface ComMemberContract {
    /**
     * The default methods forward each older callback name to one of the abstract ones, and the
     * pairing does not follow the names: onSaveResult lands in onCompanyInfoLoaded and onAddResult
     * in onBankProvinceLoaded. An implementer must supply the abstract methods, and overriding a
     * default cuts off its forwarding.
     */
    interface View2 extends LifecycleProvider {
        /**
         * Has no default, so the screen handles raw upload bodies here directly.
         */
        void onUploadImageResult(ResponseBody result);

        /**
         * Example: a presenter calling onDriverListResult(r) ends in the screen's
         * onProvinceLoaded(r) with the same object.
         */
        default void onDriverListResult(BaseResultData result) { onProvinceLoaded(result); }

        default void onDriverDetailResult(BaseResultData result) { onSubmitResult(result); }

        default void onDeleteResult(BaseResultData result) { onPictureDeleted(result); }

        default void onSaveResult(BaseResultData result) { onCompanyInfoLoaded(result); }

        default void onAddResult(BaseResultData result) { onBankProvinceLoaded(result); }

        default void onModifyResult(BaseResultData result) { onRankNameLoaded(result); }

        void onSubmitResult(BaseResultData result);

        // The names the screen implements; the presenter calls these, the older names lead to them.
        void onCompanyInfoLoaded(BaseResultData result);

        void onCheckCompanyName(ResponseBody result);

        void onProvinceLoaded(BaseResultData result);

        void onCityLoaded(BaseResultData result);

        void onAreaLoaded(BaseResultData result);

        void onManLoaded(BaseResultData result);

        void onBankProvinceLoaded(BaseResultData result);

        void onBankCityLoaded(BaseResultData result);

        void onRankNameLoaded(BaseResultData result);

        void onRankBranchLoaded(BaseResultData result);

        void onPictureDeleted(BaseResultData result);

        void onPictureUploaded(BaseResultData result);

        void onMessage(String message);

        void closeView();

        void onStartActivity(android.content.Intent intent);

        default void onRemoveResult(BaseResultData result) { onManLoaded(result); }

        /**
         * The only ResponseBody forward: the raw body passes unchanged to onCheckCompanyName.
         */
        default void onUploadLicenseResult(ResponseBody result) { onCheckCompanyName(result); }

        default void onRefreshResult(BaseResultData result) { onBankCityLoaded(result); }

        default void onCheckResult(BaseResultData result) { onRankBranchLoaded(result); }

        default void onStatusResult(BaseResultData result) { onCityLoaded(result); }

        default void onUploadFileResult(BaseResultData result) { onPictureUploaded(result); }
    }

    /**
     * Twelve calls take a JsonObject. uploadImage takes a whole MultipartBody, and uploadFile
     * takes a type string plus one MultipartBody.Part. uploadImage and uploadLicense return a raw
     * ResponseBody; the rest return BaseResultData.
     */
    interface Model extends ModelContract {
        ApiCall<BaseResultData> fetchDriverList(JsonObject object);

        ApiCall<ResponseBody> uploadImage(MultipartBody body);

        ApiCall<BaseResultData> fetchDriverDetail(JsonObject object);

        ApiCall<BaseResultData> deleteDriver(JsonObject object);

        ApiCall<ResponseBody> uploadLicense(JsonObject object);

        ApiCall<BaseResultData> saveDriver(JsonObject object);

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
