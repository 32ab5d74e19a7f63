/*
 * Pairs the channel member screen's two result callbacks with the model's two requests.
 * TescoMemberPresenter sends the auth info result to showMemberData and the province options to
 * showMemberList.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The channel member view (TescoMemberActivity). */
public interface TescoMemberContract {
    interface View2 extends IView {
        void showMemberData(BaseResultData result);

        void showMemberList(BaseResultData result);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getCustomAuthInfo(JsonObject body);

        ApiCall<BaseResultData> getProvinceOptions(JsonObject body);
    }
}
