package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The withdrawal applications (WalletRequestPresenter): deposit coupons first, goods money second. */
public interface WalletRequestContract {
    interface Model extends OilRecordContract.Model {
        /** SaveCustomPaymentWithDrawalApply: goods money or a company account. */
        ApiCall<BaseResultData> fetchWallet(JsonObject body);

        /** SaveCustomGetMoneyApplyForWeb: deposit coupons. */
        ApiCall<BaseResultData> fetchInvoice(JsonObject body);

        @Override
        default ApiCall<BaseResultData> requestFirst(JsonObject body) {
            return fetchInvoice(body);
        }

        @Override
        default ApiCall<BaseResultData> requestSecond(JsonObject body) {
            return fetchWallet(body);
        }
    }
}
