package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a hand-written injector interface with the component and modules it draws on (as Dagger's @Component names them). */
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectComponent {
    Class<?>[] dependencies() default {};

    Class<?>[] modules() default {};
}
