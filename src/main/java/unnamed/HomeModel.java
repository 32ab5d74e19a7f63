/*
 * Turns each HomeContract.Model call into a request on OilBuyApiService, built against the common
 * API base URL. Every method returns its ApiCall unstarted. The presenters subscribe to it and
 * choose the threads.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/** The main screen's tabs and notice screens: their requests to the server. */
@ActivityScope
public class HomeModel extends BasePresenter<BaseModel2, BaseModel> implements HomeContract.Model {
    @Inject
    public HomeModel(BaseModel2 model2, BaseModel model) {
        super(model2, model);
    }

    /**
     * Asks RetrofitClient for a Retrofit on the common base URL and creates the service each time
     * it runs. Every method below starts here, so a change of that URL reaches them all.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    /**
     * The model's names differ from the service's: product types map to business types, banner to
     * home page pictures, config to system configure, and custom info to the "mine" screen's info.
     */
    @Override
    public ApiCall<BaseResultData> getProductTypes(JsonObject body) {
        return api().getProductBusinessTypes(body);
    }

    @Override
    public ApiCall<BaseResultData> getNewsList(JsonObject body) {
        return api().getNewsList(body);
    }

    @Override
    public ApiCall<BaseResultData> getProducts(JsonObject body) {
        return api().getPagingProductInfo(body);
    }

    @Override
    public ApiCall<BaseResultData> getConfig(JsonObject body) {
        return api().getSystemConfigure(body);
    }

    @Override
    public ApiCall<BaseResultData> getBanner(JsonObject body) {
        return api().getHomePagePictures(body);
    }

    @Override
    public ApiCall<BaseResultData> getAuthType(JsonObject body) {
        return api().getCustomAuthType(body);
    }

    @Override
    public ApiCall<BaseResultData> getPagingNews(JsonObject body) {
        return api().getPagingNews(body);
    }

    @Override
    public ApiCall<BaseResultData> getNews(JsonObject body) {
        return api().getNews(body);
    }

    @Override
    public ApiCall<BaseResultData> getCustomInfo(JsonObject body) {
        return api().getCustomInfoForAppMine(body);
    }

    /**
     * The only call without a body; it yields the raw ResponseBody rather than BaseResultData.
     */
    @Override
    public ApiCall<ResponseBody> getClientsData() {
        return api().getClientsDataJson();
    }
}
