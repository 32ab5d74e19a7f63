package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents that an API is meant only for the given scope (as androidx RestrictTo). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RestrictedApi {
    Scope[] value();

    enum Scope {
        LIBRARY, LIBRARY_GROUP, LIBRARY_GROUP_PREFIX, GROUP_ID, TESTS, SUBCLASSES
    }
}
