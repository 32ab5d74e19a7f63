/*
 * Dagger module that supplies the asset screen's view and binds OrderRequestPresenter as its
 * OrderRequestContract.Model, both in activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the asset account screen its view and model. */
@Module
public class AssetModule {
    private final AssetContract.View view;

    public AssetModule(AssetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AssetContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OrderRequestContract.Model provideModel(OrderRequestPresenter model) {
        return model;
    }
}
