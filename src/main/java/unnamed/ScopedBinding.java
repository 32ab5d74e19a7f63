package unnamed;

/**
 * Annotation carrying a binding scope and whether the binding is static.
 */
public @interface ScopedBinding {
  String scope() default "";
  boolean isStatic() default false;
}
