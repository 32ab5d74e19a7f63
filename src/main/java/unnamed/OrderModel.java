/*
 * Builds the order detail's ApiCalls. Each OrderContract.Presenter method maps to one
 * OilBuyApiService endpoint: queryOrders to getOrder, submitOrder to saveCustomAppealInfo, and
 * uploadImage to uploadFile. Calls are only built here, and OrderDetailPresenter subscribes to
 * them.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/** The order detail's requests: the order, the default appeal, and the appeal picture. */
@ActivityScope
public class OrderModel extends BasePresenter<BaseModel2, BaseModel> implements OrderContract.Presenter {
    @Inject
    public OrderModel(BaseModel2 model, BaseModel iModel, Gson gson, Application application) {
        // Only the two base models are passed to the superclass.
        super(model, iModel);
    }

    /**
     * Creates the service from RetrofitClient's Retrofit for the common API base URL, once per
     * request method call.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> queryOrders(JsonObject param) {
        return api().getOrder(param);
    }

    @Override
    public ApiCall<BaseResultData> submitOrder(JsonObject param) {
        return api().saveCustomAppealInfo(param);
    }

    @Override
    public ApiCall<BaseResultData> uploadImage(MultipartBody.Part param) {
        return api().uploadFile(param);
    }
}
