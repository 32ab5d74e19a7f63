/*
 * Declares the order screen's contract. The view shows the results of status, detail, cancel and
 * delete requests, and the model's four methods each take a JSON request body and return an
 * ApiCall of BaseResultData.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface OrderContract2 {

    interface OrderView extends BaseView {
        void showStatus(BaseResultData data);
        void showDetail(BaseResultData data);
        void showCancelResult(BaseResultData data);
        void showDeleteResult(BaseResultData data);
    }

    interface OrderModel extends ModelContract {
        ApiCall<BaseResultData> queryOrderDetail(JsonObject json);
        ApiCall<BaseResultData> cancelOrder(JsonObject json);
        ApiCall<BaseResultData> deleteOrder(JsonObject json);
        ApiCall<BaseResultData> queryOrderStatus(JsonObject json);
    }
}
