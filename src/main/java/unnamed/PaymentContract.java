/*
 * The recharge screen's view. It extends IView, receives the pay request, a web-pay answer and the
 * final pay result, and can close itself.
 */
package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The wallet recharge (PaymentRechargesActivity). */
public interface PaymentContract {
    interface View2 extends IView {
        void showPayRequest(BaseResultData data);

        void showWebPay(BaseResultData data);

        void showPayResult(BaseResultData data);

        void finishPage();
    }
}
