package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Opt-in marker kept in class files but not readable at runtime.
 */
@OptInMarker
@Retention(RetentionPolicy.CLASS)
public @interface LifecycleScope {
}
