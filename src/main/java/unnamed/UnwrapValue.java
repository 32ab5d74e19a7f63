/*
 * Attaches a boolean unwrapValue flag to annotation types; RUNTIME retention makes it readable by
 * reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 元注解（只能加在其他注解上），unwrapValue 默认为 true
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface UnwrapValue {

    /**
     * Read by reflection from the annotated annotation type.
     */
    boolean unwrapValue() default true;
}
