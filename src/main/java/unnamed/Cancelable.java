/*
 * Declares a single cancel operation whose implementations may throw any exception back to the
 * caller.
 */
package unnamed;

public interface Cancelable {
   void cancel() throws Exception;
}
