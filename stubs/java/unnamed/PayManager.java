/*
 * Stand-in for the bank app-pay SDK (PayManager/PayApi, PayRequest, PayResult, PayError,
 * PayCallback/PayEventHandler). The real SDK opens the bank's app, which comes back to the screen
 * with an intent carrying the result. There is no bank app here: pay() keeps the request and the
 * bank answers unpaid. Only a test's own call (answerForTest) makes it answer paid.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    static final String RESULT = "pay.sdk.result";
    static final String DATA = "pay.sdk.data";
    static final String ANSWER = "pay.sdk.answer";
    /** The mark of the one answer that a test's own call made paid. */
    private static volatile String paidAnswer;
    /** The last request handed to the bank's app, or null. */
    public volatile PayRequest lastRequest;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** Hands the request to the bank's app; here no app pays, so the answer is "unpaid". */
    public void pay(Activity activity, PayRequest request) {
        lastRequest = request;
        if (activity instanceof PayCallback) {
            ((PayCallback) activity).onPayResult(new PayResult("0", "支付未完成", request.getTranData()));
        }
    }

    /**
     * Reads the bank app's answer from the intent that brought the screen back; none, no call.
     * Only the answer that a test's answerForTest(true) made says paid: any other intent, a screen's
     * start intent too, is answered unpaid.
     */
    public void handleIntent(Intent intent, PayCallback callback) {
        if (intent == null || !intent.hasExtra(RESULT) || callback == null) return;
        String answer = intent.getStringExtra(ANSWER);
        boolean paid = answer != null && answer.equals(paidAnswer);
        callback.onPayResult(new PayResult(paid ? "1" : "0", paid ? "支付成功" : "支付未完成", intent.getStringExtra(DATA)));
    }

    /** For tests only: the intent the bank's app would send back after the user paid (paid) or left (not paid). */
    public static Intent answerForTest(boolean paid) {
        PayRequest r = INSTANCE.lastRequest;
        String answer = UUID.randomUUID().toString();
        if (paid) paidAnswer = answer;
        return new Intent().putExtra(RESULT, paid ? "支付成功" : "支付未完成").putExtra(ANSWER, answer)
                .putExtra(DATA, r == null ? "" : r.getTranData());
    }
}
