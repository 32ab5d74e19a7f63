/* Stand-in for the bank app-pay SDK's entry under the name PaymentRechargeActivity uses (see PayManager). */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class PayApi {
    private static final PayApi INSTANCE = new PayApi();

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public void sendRequest(Activity activity, PayRequest request) {
        PayManager.getInstance().pay(activity, request);
    }

    public void handleIntent(Intent intent, PayEventHandler handler) {
        PayManager.getInstance().handleIntent(intent, handler);
    }
}
