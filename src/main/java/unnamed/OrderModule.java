/*
 * Dagger module for the order detail screen. It returns the view passed to its constructor and
 * binds OrderContract.Presenter to the injected OrderModel, both in activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** The order detail's module (DaggerOrderDetailComponent): its view and OrderModel. */
@Module
public class OrderModule {
    private final OrderContract.View2 view;

    public OrderModule(OrderContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderContract.Presenter provideModel(OrderModel model) {
        return model;
    }
}
