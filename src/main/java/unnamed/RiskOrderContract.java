/*
 * Five server calls, each taking a JSON body and answering with BaseResultData: the order list,
 * user info, risk record, and the order and risk details.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The model side that RiskRegPresenter implements. */
public interface RiskOrderContract {
    interface Presenter extends ModelContract {
        ApiCall<BaseResultData> fetchOrderList(JsonObject body);

        ApiCall<BaseResultData> fetchUserInfo(JsonObject body);

        ApiCall<BaseResultData> fetchRiskRecord(JsonObject body);

        ApiCall<BaseResultData> fetchOrderDetail(JsonObject body);

        ApiCall<BaseResultData> fetchRiskDetail(JsonObject body);
    }
}
