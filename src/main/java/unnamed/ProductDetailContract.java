/*
 * Contract for the product detail screen. The model has four backend calls, and each is answered
 * by a matching view callback that carries the raw BaseResultData. The view also has hooks for
 * loading, messages, intents and closing the page.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface ProductDetailContract {
    interface View extends BaseView {
        /**
         * Each callback gets the whole BaseResultData, not an extracted payload.
         */
        void onProductDetailLoaded(BaseResultData data);

        void onSupportPhoneLoaded(BaseResultData data);

        void onCanBuyLoaded(BaseResultData data);

        void onCompanyLoaded(BaseResultData data);

        void showLoading();

        void dismissLoading();

        void showMessage(String message);

        void handleIntent(Intent intent);

        void closePage();
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getSystemConfigure(JsonObject body);

        ApiCall<BaseResultData> getSelectCompanyForCustom(JsonObject body);

        ApiCall<BaseResultData> getAppProductInfo(JsonObject body);

        ApiCall<BaseResultData> getCanBuyProduct(JsonObject body);
    }
}
