/*
 * Presenter whose two request methods each build OilBuyApiService through RetrofitClient for the
 * common API URL and return that service's ApiCall for the given JsonObject.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class CarsPresenter extends BasePresenter<BaseModel2, BaseModel> implements LongContractContract.Presenter {

    private Gson gson;

    private Application application;

    @Inject
    public CarsPresenter(BaseModel2 repository, BaseModel iModel, Gson gson, Application application) {
        super(repository, iModel);
        this.gson = gson;
        this.application = application;
    }

	@Override
	public ApiCall<BaseResultData> getPagingWebSalesContracts(JsonObject requst) {
	        // The service object is created anew on every call; nothing here caches it.
	        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getPagingWebSalesContracts(requst);
    }
	
	
	@Override
	public ApiCall<BaseResultData> getSelectByLongAgreement(JsonObject requst)
	{
		return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.getCommonApiUrl()).create(OilBuyApiService.class).getSelectByLongAgreement(requst);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; neither request method reads these two fields.
        this.gson = null;
        this.application = null;
    }
}
