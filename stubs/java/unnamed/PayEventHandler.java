/* Stand-in for the bank app-pay SDK's result handler, under the name PayApi's callers use (see PayManager). */
package unnamed;

public interface PayEventHandler extends PayCallback {
}
