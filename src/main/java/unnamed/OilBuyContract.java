/*
 * Declares the network side and the screen side of one feature as a pair of interfaces. Each Model
 * method takes a request body and returns an ApiCall. View2 has one callback per Model method,
 * taking that call's result type, as with fetchPrices and onPricesLoaded using BaseResultData.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface OilBuyContract {

    interface Model extends ModelContract {
        /**
         * Upload takes a multipart body and, like downloadFile, yields a raw ResponseBody rather
         * than BaseResultData, so onUploadResult and onDownloadResult receive the unparsed body.
         */
        ApiCall<ResponseBody> uploadFile(MultipartBody requestBody);
        ApiCall<BaseResultData> fetchOrderList(JsonObject requestBody);
        ApiCall<BaseResultData> fetchUserInfo(JsonObject requestBody);
        ApiCall<BaseResultData> submitOrder(JsonObject requestBody);
        ApiCall<BaseResultData> fetchBanners(JsonObject requestBody);
        ApiCall<BaseResultData> fetchCoupons(JsonObject requestBody);
        ApiCall<BaseResultData> fetchStations(JsonObject requestBody);
        ApiCall<BaseResultData> fetchPrices(JsonObject requestBody);
        ApiCall<ResponseBody> downloadFile(JsonObject requestBody);
        ApiCall<BaseResultData> cancelOrder(JsonObject requestBody);
        ApiCall<BaseResultData> payOrder(JsonObject requestBody);
    }

    /**
     * Extends LifecycleProvider, so every view also exposes its lifecycle.
     */
    interface View2 extends LifecycleProvider {
        void onUploadResult(ResponseBody baseResultData);
        void onUserInfo(BaseResultData baseResultData);
        void onOrderListLoaded(BaseResultData baseResultData);
        void onDownloadResult(ResponseBody baseResultData);
        void onOrderSubmitted(BaseResultData baseResultData);
        void onPaymentDone(BaseResultData baseResultData);
        void onOrderCancelled(BaseResultData baseResultData);
        void onBannersLoaded(BaseResultData baseResultData);
        void onCouponsLoaded(BaseResultData baseResultData);
        void onStationsLoaded(BaseResultData baseResultData);
        void onPricesLoaded(BaseResultData baseResultData);
    }
}
