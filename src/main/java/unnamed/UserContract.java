package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The company list's model side (UserPresenter makes the calls). */
public interface UserContract {
    interface Presenter extends ModelContract {
        /** The companies of the user. */
        ApiCall<BaseResultData> submit(JsonObject jsonObject);

        /** The provinces, for the names of the companies' provinces. */
        ApiCall<BaseResultData> queryList(JsonObject jsonObject);

        ApiCall<BaseResultData> queryDetail(JsonObject jsonObject);
    }
}
