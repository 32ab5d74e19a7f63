/*
 * Implements the password contract by building calls against the common API base URL. Each call
 * gets a Retrofit instance from the shared client for that URL, creates the service proxy and
 * returns the ApiCall built from the given JSON body. The gson and application fields come from
 * injection and are cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter extends BasePresenter<BaseModel2, BaseModel> implements
        PasswordContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public ProfilePresenter(BaseModel2 component, BaseModel model, Gson gson, Application application) {
        super(component, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> verifyPassword(JsonObject jsonObject) {
        // Despite the method name, this maps to the endpoint that sends a web verification code.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .sendWebVerifyCode(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared only after the superclass teardown has run.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> setPassword(JsonObject jsonObject) {
        // The JSON body is passed through unchanged to the custom payment password endpoint.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .setCustomPaymentPassword(jsonObject);
    }

}
