/*
 * Turns each asset screen action into one server call on the injected model and routes the result
 * to a matching view callback. Every request passes through send, which gives the call, the
 * application and the view to HomePresenter2.request and registers the returned disposable through
 * addDispose. The model method names do not describe the data asked for, so the pairing in each
 * method below is what decides which callback receives which response.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * AssetActivity: money, history and withdrawals of deposit coupons (GetCustomMoneyInfo,
 * GetCustomPropertyDetailedPaging, GetPagingGetMoneyApply), goods money (GetCustomPaymentInfo,
 * GetCustomPaymentDetailedPaging) and a company account (GetCompanyPaymentInfo,
 * GetCompanyPaymentDetailedPaging, GetCustomSAPBlance); withdrawals of either
 * (GetPagingGetPaymentApplyForWeb); the banks for a recharge and whether one takes it.
 */
@ActivityScope
public class AssetPresenter extends BasePresenter2<OrderRequestContract.Model, AssetContract.View> {
    private final Application application;

    @Inject
    public AssetPresenter(OrderRequestContract.Model model, AssetContract.View view, Application application) {
        super(model, view);
        this.application = application;
    }

    /**
     * This is the single path for every request in this presenter; only the model call and the
     * target callback differ between the public methods.
     */
    private void send(ApiCall<BaseResultData> call, Consumer<BaseResultData> show) {
        addDispose(HomePresenter2.request(call, application, rootView, show));
    }

    public void getDepositMoneyInfo(JsonObject body) {
        // The deposit coupon info and the goods money info both go to showMoneyInfoWithStatus,
        // while the custom info goes to showMoneyInfo.
        send(model.fetchCouponList(body), rootView::showMoneyInfoWithStatus);
    }

    public void getGoodsMoneyInfo(JsonObject body) {
        send(model.fetchBankCards(body), rootView::showMoneyInfoWithStatus);
    }

    public void getCustomMoneyInfo(JsonObject body) {
        send(model.fetchMessageList(body), rootView::showMoneyInfo);
    }

    /**
     * The three history requests all end in showMoneyHistory; only the model call differs between
     * them.
     */
    public void getDepositMoneyHistory(JsonObject body) {
        send(model.fetchUserInfo(body), rootView::showMoneyHistory);
    }

    public void getGoodsMoneyHistory(JsonObject body) {
        send(model.fetchProfile(body), rootView::showMoneyHistory);
    }

    public void getCustomMoneyHistory(JsonObject body) {
        send(model.fetchOrderList(body), rootView::showMoneyHistory);
    }

    /**
     * Deposit withdrawals go to showWithdrawalRecord, while the results of getPaymentHistory go to
     * showPaymentHistory.
     */
    public void getDepositPaymentHistory(JsonObject body) {
        send(model.fetchCartItems(body), rootView::showWithdrawalRecord);
    }

    public void getPaymentHistory(JsonObject body) {
        send(model.fetchRefundList(body), rootView::showPaymentHistory);
    }

    public void getSapBalance(JsonObject body) {
        send(model.fetchPayInfo(body), rootView::showSapBalance);
    }

    public void getPayCardInfo(JsonObject body) {
        send(model.fetchOrderStatus(body), rootView::showPayCardInfo);
    }

    /**
     * The result reaches handlePayCheck rather than one of the show callbacks.
     */
    public void checkSupportPay(JsonObject body) {
        send(model.fetchAddressList(body), rootView::handlePayCheck);
    }
}
