/*
 * Method annotation, readable at runtime through reflection, holding one long value and also
 * marked @UnwrapValue.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@UnwrapValue
public @interface MethodTimeout {
  long value();
}
