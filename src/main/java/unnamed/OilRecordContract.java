/*
 * Two requests, each with its own callback on a view that extends IView: requestFirst answers to
 * showFirst, and requestSecond to showSecond.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** Two requests and their answers (OilRecordPresenter): the withdrawal applications. */
public interface OilRecordContract {
    interface View extends IView {
        void showFirst(BaseResultData data);

        void showSecond(BaseResultData data);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> requestFirst(JsonObject body);

        ApiCall<BaseResultData> requestSecond(JsonObject body);
    }
}
