/*
 * Dagger module for the order-creation screen. It is built with the view contract instance,
 * provides that instance, and binds the concrete CreateOrderModel as the screen's model contract,
 * both scoped to the activity.
 */
package unnamed;

import dagger.Provides;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterHolder {

    private CreateOrderContract.OrderViewContract presenter;

    public PresenterHolder(CreateOrderContract.OrderViewContract presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    public CreateOrderContract.OrderMode bindView(CreateOrderModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    public CreateOrderContract.OrderViewContract getPresenter() {
        return presenter;
    }
}
