package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that an int is an attribute resource id. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface AttrRes {
}
