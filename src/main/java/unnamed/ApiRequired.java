package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Documents the lowest Android API level the annotated code runs on (as androidx RequiresApi). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiRequired {
    int value() default 1;

    int api() default 1;
}
