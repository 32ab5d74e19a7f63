package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that a value may be null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MaybeNull {
}
