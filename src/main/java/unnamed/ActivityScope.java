package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance per activity component. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
