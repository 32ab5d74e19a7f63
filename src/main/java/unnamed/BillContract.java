/*
 * Declares the four pickup-bill calls a model offers: manual create, void, paged list and single
 * bill, each taking JSON params and returning an ApiCall of BaseResultData.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The pickup-bill requests ApiPresenter makes. */
public interface BillContract {
    interface Model extends ModelContract {
        ApiCall<BaseResultData> manualCreateBill(JsonObject params);

        ApiCall<BaseResultData> voidBill(JsonObject params);

        ApiCall<BaseResultData> getPagingWebBills(JsonObject params);

        ApiCall<BaseResultData> getBill(JsonObject params);
    }
}
