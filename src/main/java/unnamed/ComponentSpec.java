package unnamed;

/**
 * Names a component's modules and dependencies without Dagger generating it: OrderComponent is such
 * a declaration (OrderActivity and OrderListFragment are injected by DaggerOrderListComponent).
 */
public @interface ComponentSpec {
    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};
}
