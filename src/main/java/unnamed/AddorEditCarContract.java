package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** Adding or editing a vehicle: its stored details, and saving it. */
public interface AddorEditCarContract {
    interface View extends ViewContract {
        void showCarDetail(BaseResultData data);

        void onCarSaved(BaseResultData data);
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getCar(JsonObject params);

        ApiCall<BaseResultData> saveCar(JsonObject params);
    }
}
