package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents the lock that guards a field or method. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface GuardedBy {
    String value();
}
