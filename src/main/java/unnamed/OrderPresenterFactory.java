/*
 * Provides the order detail's model. Each get takes an OrderModel from the given provider and
 * passes it through the module's provideModel, which returns it as OrderContract.Presenter.
 */
package unnamed;

import javax.inject.Provider;

/** OrderModule's model binding for DaggerOrderDetailComponent. */
public final class OrderPresenterFactory implements Provider<OrderContract.Presenter> {
    private final OrderModule module;
    private final Provider<OrderModel> model;

    private OrderPresenterFactory(OrderModule module, Provider<OrderModel> model) {
        this.module = module;
        this.model = model;
    }

    public static OrderPresenterFactory create(OrderModule module, Provider<OrderModel> model) {
        return new OrderPresenterFactory(module, model);
    }

    @Override
    public OrderContract.Presenter get() {
        // Routing through the module keeps this binding the same as the one the module declares.
        return module.provideModel(model.get());
    }
}
