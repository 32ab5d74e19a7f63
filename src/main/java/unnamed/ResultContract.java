/*
 * Pairs a view interface with three display callbacks and a model interface whose three JsonObject
 * requests each return an ApiCall of BaseResultData.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

public interface ResultContract {
    interface View2 extends ViewContract {
        void showList(BaseResultData baseResultData);

        void showDetail(BaseResultData baseResultData);

        void showStatus(BaseResultData baseResultData);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> loadList(JsonObject params);
        ApiCall<BaseResultData> loadDetail(JsonObject params);
        ApiCall<BaseResultData> submitData(JsonObject params);
    }
}
