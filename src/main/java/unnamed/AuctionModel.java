/*
 * Implements AuctionContract.Model by creating an OilBuyApiService from RetrofitClient for the
 * common API URL and returning that service's call for each request. Several methods forward to
 * endpoints under other names; for example, getAuctionList uses getPagingAuctionByCustom and
 * getPriceList uses getPagingAuctionProcessByCustom.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The auction screens' requests to the server. */
public class AuctionModel extends BasePresenter<BaseModel2, BaseModel> implements AuctionContract.Model {
    @Inject
    public AuctionModel(BaseModel2 model2, BaseModel model) {
        super(model2, model);
    }

    /**
     * The service is created on every request, and the common API URL is read again each time.
     */
    private static OilBuyApiService api() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class);
    }

    @Override
    public ApiCall<BaseResultData> getCustomNews(JsonObject body) {
        return api().getCustomNews(body);
    }

    @Override
    public ApiCall<BaseResultData> getCustomInfo(JsonObject body) {
        // getCustomInfo is backed by the mine tab's custom info endpoint.
        return api().getCustomInfoForAppMine(body);
    }

    @Override
    public ApiCall<BaseResultData> getAuctionList(JsonObject body) {
        return api().getPagingAuctionByCustom(body);
    }

    @Override
    public ApiCall<BaseResultData> getMyAuctionList(JsonObject body) {
        // Returns the user's own auctions, paged by getPagingMyAuction, whereas getAuctionList
        // pages the auctions by custom.
        return api().getPagingMyAuction(body);
    }

    @Override
    public ApiCall<BaseResultData> getAuctionInfo(JsonObject body) {
        return api().getAuctionInfo(body);
    }

    @Override
    public ApiCall<BaseResultData> getSalesUserPhone(JsonObject body) {
        return api().getSalesUserPhone(body);
    }

    @Override
    public ApiCall<BaseResultData> getCurrentDateTime(JsonObject body) {
        return api().getCurrentDateTime(body);
    }

    @Override
    public ApiCall<BaseResultData> getPriceList(JsonObject body) {
        return api().getPagingAuctionProcessByCustom(body);
    }

    @Override
    public ApiCall<BaseResultData> submitPrice(JsonObject body) {
        return api().submitAuctionPrice(body);
    }

    @Override
    public ApiCall<BaseResultData> abandon(JsonObject body) {
        return api().abandonAuction(body);
    }
}
