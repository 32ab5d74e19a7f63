package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The long-contract model side that CarsPresenter implements. */
public interface LongContractContract {
    interface Presenter extends ModelContract {
        ApiCall<BaseResultData> getPagingWebSalesContracts(JsonObject requst);

        ApiCall<BaseResultData> getSelectByLongAgreement(JsonObject requst);
    }
}
