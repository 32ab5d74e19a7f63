/*
 * Annotation marked with androidx Experimental; CLASS retention keeps it in class files but not at
 * runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import androidx.annotation.experimental.Experimental;

@Experimental
@Retention(RetentionPolicy.CLASS)
public @interface LifecycleScope {
}
