package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a click handler for the double-click guard / click tracking of the analytics build (no effect here). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InstrumentedClick {
}
