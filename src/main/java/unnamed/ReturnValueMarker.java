/*
 * Empty marker interface carrying @CheckReturnValue, which asks analysis tools to flag results
 * that are ignored.
 */
package unnamed;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public interface ReturnValueMarker {}
