package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The model side that ModifyPasswordModel implements. */
public interface ModifyPasswordApi extends ModelContract {
    ApiCall<BaseResultData> modifyPassword(JsonObject jsonObject);
}
