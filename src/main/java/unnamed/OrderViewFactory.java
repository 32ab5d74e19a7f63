/*
 * Provides the order detail's view. get asks the OrderModule for the view it was built with, so
 * every call returns that same object.
 */
package unnamed;

import javax.inject.Provider;

/** OrderModule's view binding for DaggerOrderDetailComponent. */
public final class OrderViewFactory implements Provider<OrderContract.View2> {
    private final OrderModule module;

    private OrderViewFactory(OrderModule module) {
        this.module = module;
    }

    public static OrderViewFactory create(OrderModule module) {
        return new OrderViewFactory(module);
    }

    @Override
    public OrderContract.View2 get() {
        return module.provideView();
    }
}
