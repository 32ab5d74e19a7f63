/*
 * Dagger module for the pay screen. It provides the view given to its constructor and binds
 * OrderContract2.OrderModel to PayModel, both in activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** The pay screen's module: its view and PayModel. */
@Module
public class PayResultCallback {
    private final OrderContract2.OrderView view;

    public PayResultCallback(OrderContract2.OrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderContract2.OrderView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderContract2.OrderModel provideModel(PayModel model) {
        return model;
    }
}
