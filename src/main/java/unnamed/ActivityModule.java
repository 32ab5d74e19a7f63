/*
 * Binds the contract screen's view under ContractService and CarsPresenter under ContractFactory,
 * once per activity component, so ActivityPresenter receives them as its view and model.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Supplies LongContractActivity's view and its model (CarsPresenter). */
@Module
public class ActivityModule {
    private final MvpModule.LongContractView view;

    public ActivityModule(MvpModule.LongContractView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MvpModule.ContractService provideContractService() {
        return view;
    }

    @ActivityScope
    @Provides
    MvpModule.ContractFactory provideContractFactory(CarsPresenter model) {
        return model;
    }
}
