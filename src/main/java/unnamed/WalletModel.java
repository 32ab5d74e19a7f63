/*
 * Wallet model whose getWalletList posts the given body to getCustomUsablePaymentForApp on the
 * common API base URL.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

/** The wallets' requests to the server. */
@ActivityScope
public class WalletModel extends BasePresenter<BaseModel2, BaseModel> implements WalletContract.Model {
    /**
     * The Gson and Application arguments are accepted for injection but not stored; only the two
     * base models reach the superclass.
     */
    @Inject
    public WalletModel(BaseModel2 model2, BaseModel model, Gson gson, Application application) {
        super(model2, model);
    }

    @Override
    public ApiCall<BaseResultData> getWalletList(JsonObject body) {
        // A fresh service proxy is created on each call; nothing here caches it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class)
                .getCustomUsablePaymentForApp(body);
    }
}
