/* Stand-in for the bank app-pay SDK's error (see PayManager). */
package unnamed;

/** The SDK could not reach the bank's app. */
public class PayError {
    private final String message;

    public PayError(String message) {
        this.message = message;
    }

    public String getErrorMsg() { return message; }
    public String getErrorMessage() { return message; }
}
