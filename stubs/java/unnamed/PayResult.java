/* Stand-in for the bank app-pay SDK's pay result (see PayManager). */
package unnamed;

/** What the bank's app answered: a code, a message ("支付成功" when paid) and data for the server. */
public class PayResult {
    private final String code;
    private final String message;
    private final String data;

    public PayResult(String code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The real SDK checks the bank's signature here; the stand-in's answers need none. */
    public void verify() {
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getResultMsg() { return message; }
    public String getData() { return data; }
    public String getResultData() { return data; }
}
