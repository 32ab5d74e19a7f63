package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that a method must be called on one thread only. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ThreadConstraint {
}
