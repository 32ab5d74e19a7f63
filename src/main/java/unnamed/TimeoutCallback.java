/*
 * Receives the remaining timeout in milliseconds on each tick and may throw.
 */
package unnamed;

public interface TimeoutCallback {

    void onTick(long remainingTimeoutMillis) throws Exception;
}
