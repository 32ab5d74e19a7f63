/*
 * Pairs the order screen's view callbacks with the presenter calls that query orders, submit an
 * order and upload an image; each call returns an ApiCall of BaseResultData.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;

public interface OrderContract {
    /**
     * Results arrive through three callbacks, and each one is handed the full BaseResultData.
     */
    interface  View2 extends LifecycleProvider {
        void showResult(BaseResultData data);

        void showError(BaseResultData data);

        void showComplete(BaseResultData data);
    }

    interface Presenter extends  ModelContract {
        ApiCall<BaseResultData> queryOrders(JsonObject param);
        ApiCall<BaseResultData> submitOrder(JsonObject param);

        ApiCall<BaseResultData> uploadImage(MultipartBody.Part param);


    }

}
