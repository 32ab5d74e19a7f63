/*
 * Pairs a model with two list requests with a view that has one display callback for each answer.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The long-contract list's contract: the model (ContractFactory) and the view (ContractService). */
public interface MvpModule {
    interface ContractFactory extends ModelContract {
        ApiCall<BaseResultData> getPagingWebSalesContracts(JsonObject requst);

        ApiCall<BaseResultData> getSelectByLongAgreement(JsonObject requst);
    }

    interface ContractService extends BaseView {
        void showContractList(BaseResultData baseResultData);

        void showProductSelector(BaseResultData baseResultData);
    }

    /**
     * Adds nothing to ContractService. It is a second name for the same view.
     */
    interface LongContractView extends ContractService {
    }
}
