package unnamed;

import dagger.Module;
import dagger.Provides;

/** The order list's module: its view (the order screen or one tab) and StoreRequestPresenter as model. */
@Module
public class OrderListModule {
    private final OilOrderContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    public OrderListModule(OrderListContract.OrderListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OilOrderContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OilOrderContract.Model provideModel(StoreRequestPresenter model) {
        return model;
    }
}
