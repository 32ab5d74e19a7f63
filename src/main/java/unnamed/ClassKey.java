/*
 * Runtime-retained Dagger qualifier for fields, parameters and methods, marked with dagger's Beta
 * annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;
import dagger.internal.Beta;

/**
 * A qualifier whose {@link #value()} is an annotation type.
 */
@Documented
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Beta
public @interface ClassKey {

    // The bound limits values to annotation types.
    Class<? extends Annotation> value();
}
