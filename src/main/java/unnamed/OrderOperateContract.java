/*
 * Pairs three order actions with their success callbacks. The model builds a delete, check or
 * cancel ApiCall from a JSON body, and the view, which is also a LifecycleProvider, receives the
 * matching success result.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** OrderPresenter's delete, check and cancel calls and their view callbacks. */
public interface OrderOperateContract {
    interface OperateModel extends ModelContract {
        ApiCall<BaseResultData> delete(JsonObject json);

        ApiCall<BaseResultData> check(JsonObject json);

        ApiCall<BaseResultData> cancel(JsonObject json);
    }

    interface OperateView extends LifecycleProvider {
        void onDeleteSuccess(BaseResultData data);

        void onCheckSuccess(BaseResultData data);

        void onCancelSuccess(BaseResultData data);
    }
}
