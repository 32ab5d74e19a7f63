package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that the result of the method should be used. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface CheckReturn {
}
