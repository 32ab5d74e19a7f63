/*
 * Implements the user contract by mapping each presenter method to an endpoint on the common API
 * base URL. Each method gets a Retrofit instance from the shared client, creates the service proxy
 * and passes the JSON body through unchanged. The gson and application fields come from injection
 * and are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class UserPresenter extends BasePresenter<BaseModel2, BaseModel> implements
        UserContract.Presenter {

    private Gson gson;
    private Application application;

    @Inject
    public UserPresenter(BaseModel2 component, BaseModel model, Gson gson, Application application) {
        super(component, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public ApiCall<BaseResultData> queryList(JsonObject jsonObject) {
        // queryList fetches province options.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .getProvinceOptions(jsonObject);
    }

    @Override
    public ApiCall<BaseResultData> queryDetail(JsonObject jsonObject) {
        // queryDetail calls the endpoint that checks whether a qualification is due.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .checkQualificationIsDue(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references after the superclass teardown keeps the destroyed presenter from
        // holding the Application and Gson.
        this.gson = null;
        this.application = null;
    }

    @Override
    public ApiCall<BaseResultData> submit(JsonObject jsonObject) {
        // submit fetches company list information rather than posting a form.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl())
                .create(OilBuyApiService.class)
                .getCompanyListInfo(jsonObject);
    }
}
