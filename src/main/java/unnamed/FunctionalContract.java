package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that an interface has a single abstract method. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface FunctionalContract {
}
