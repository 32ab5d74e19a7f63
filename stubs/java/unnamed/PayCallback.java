/* Stand-in for the bank app-pay SDK's result handler interface (see PayManager). */
package unnamed;

/** Receives the bank app's answer that PayManager/PayApi read from an intent. */
public interface PayCallback {
    void onPayResult(PayResult result);

    void onPayError(PayError error);
}
