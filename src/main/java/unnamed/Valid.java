package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that a value has been checked. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Valid {
}
