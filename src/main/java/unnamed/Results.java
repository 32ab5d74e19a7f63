/*
 * Pairs a view that has one callback per bank-card step with a model that has the matching server
 * call. The bank, province, city and branch lists feed the pickers, followed by the SMS code and
 * the save.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** Adding a bank card (AddRankContract's View and Model): the pickers' lists, the SMS code, the save. */
public interface Results {
    interface State extends ViewContract {
        void onBankListResult(BaseResultData data);

        void onProvinceListResult(BaseResultData data);

        void onCityListResult(BaseResultData data);

        void onBranchListResult(BaseResultData data);

        void onSendCodeResult(BaseResultData data);

        void onAddBankCardResult(BaseResultData data);
    }

    /**
     * Each call takes its request fields as JSON and answers with BaseResultData for the view
     * callback of the same name.
     */
    interface Result extends ModelContract {
        ApiCall<BaseResultData> getBankList(JsonObject params);

        ApiCall<BaseResultData> getProvinceList(JsonObject params);

        ApiCall<BaseResultData> getCityList(JsonObject params);

        ApiCall<BaseResultData> getBranchList(JsonObject params);

        ApiCall<BaseResultData> sendCode(JsonObject params);

        ApiCall<BaseResultData> addBankCard(JsonObject params);
    }
}
