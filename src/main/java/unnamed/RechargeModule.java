/*
 * Holds the view passed to the constructor and exposes it, and binds RechargeModel to the model
 * contract, both as activity-scoped bindings for RechargeComponent.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives PaymentRechargeActivity its view and model. */
@Module
public class RechargeModule {
    private final RechargeContract.RechargeView view;

    public RechargeModule(RechargeContract.RechargeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RechargeContract.RechargeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RechargeContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
