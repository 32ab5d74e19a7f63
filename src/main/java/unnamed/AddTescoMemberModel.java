/*
 * Each override forwards its JSON or multipart body to one OilBuyApiService endpoint and returns
 * the call without subscribing; the name OilBuyContract.Model gives the method does not match the
 * endpoint. service() asks RetrofitClient for the common-URL Retrofit and creates the service
 * interface on each call. Two endpoints each back two methods: getProvinceOptions serves the home
 * and bank provinces, and getCityOptions the home and bank cities. The upload and the ID check
 * return a raw ResponseBody, which callers parse themselves.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The channel member form's calls (OrderPresenter3 names them after orders): the place, bank and
 * salesman lists, the ID picture upload, the ID number check and the save.
 */
public class AddTescoMemberModel extends BasePresenter3<BaseModel2, BaseModel> implements OilBuyContract.Model {
    /**
     * Only the repository manager and the cache reach the base class; gson and application are not
     * kept.
     */
    public AddTescoMemberModel(BaseModel2 repositoryManager, BaseModel cache, Gson gson, Application application) {
        super(repositoryManager, cache);
    }

    private static OilBuyApiService service() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<ResponseBody> uploadFile(MultipartBody requestBody) {
        return service().uploadFileBody(requestBody);
    }

    /** The save. */
    @Override
    public ApiCall<BaseResultData> fetchOrderList(JsonObject requestBody) {
        return service().uploadCustomAuthInfo(requestBody);
    }

    /** Home areas. */
    @Override
    public ApiCall<BaseResultData> fetchUserInfo(JsonObject requestBody) {
        return service().getAreaOptions(requestBody);
    }

    /** Home provinces. */
    @Override
    public ApiCall<BaseResultData> submitOrder(JsonObject requestBody) {
        return service().getProvinceOptions(requestBody);
    }

    /** Bank branches. */
    @Override
    public ApiCall<BaseResultData> fetchBanners(JsonObject requestBody) {
        return service().getBankInfoOptions(requestBody);
    }

    /** Bank cities. */
    @Override
    public ApiCall<BaseResultData> fetchCoupons(JsonObject requestBody) {
        return service().getCityOptions(requestBody);
    }

    /** Bank provinces. */
    @Override
    public ApiCall<BaseResultData> fetchStations(JsonObject requestBody) {
        return service().getProvinceOptions(requestBody);
    }

    /** Banks. */
    @Override
    public ApiCall<BaseResultData> fetchPrices(JsonObject requestBody) {
        return service().getBaseBankOptions(requestBody);
    }

    /** The ID number check. */
    @Override
    public ApiCall<ResponseBody> downloadFile(JsonObject requestBody) {
        // The answer comes as a raw ResponseBody rather than BaseResultData, so the caller reads
        // the check's result itself.
        return service().verifyCustomCardNum(requestBody);
    }

    /** Salesmen. */
    @Override
    public ApiCall<BaseResultData> cancelOrder(JsonObject requestBody) {
        return service().getSalesUserPhone(requestBody);
    }

    /** Home cities. */
    @Override
    public ApiCall<BaseResultData> payOrder(JsonObject requestBody) {
        return service().getCityOptions(requestBody);
    }
}
