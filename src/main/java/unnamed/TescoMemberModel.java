package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The channel member's data and the provinces that name its province, from the common API URL. */
@ActivityScope
public class TescoMemberModel implements TescoMemberContract.Model {
    @Inject
    public TescoMemberModel() {
    }

    private static OilBuyApiService service() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getCustomAuthInfo(JsonObject body) {
        return service().getCustomAuthInfo(body);
    }

    @Override
    public ApiCall<BaseResultData> getProvinceOptions(JsonObject body) {
        return service().getProvinceOptions(body);
    }

    @Override
    public void onDestroy() {
    }
}
