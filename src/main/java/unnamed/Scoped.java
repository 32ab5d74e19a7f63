/*
 * Annotation with two optional attributes: a static flag that defaults to false and a scope string
 * that defaults to empty.
 */
package unnamed;

public @interface Scoped {
    boolean isStatic() default false;
    String scope() default "";
}
