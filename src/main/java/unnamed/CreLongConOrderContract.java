package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The view side of CreLongConOrderActivity (long-contract order); its model is RiskOrderContract.Presenter. */
public interface CreLongConOrderContract {
    interface View extends BaseView {
        void onOrderDetail(BaseResultData result);

        void onCreateOrder(BaseResultData result);

        void onSapBalanceForCreateOrder(BaseResultData result);

        void onPayResult(BaseResultData result);

        void onOrderInfo(BaseResultData result);
    }
}
