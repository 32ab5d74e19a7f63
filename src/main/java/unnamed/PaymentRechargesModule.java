/*
 * Dagger module for the recharge screen. It returns the view it was constructed with and binds
 * RechargeContract.Model to the injected RechargeModel, both kept once per activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives PaymentRechargesActivity its view and model. */
@Module
public class PaymentRechargesModule {
    private final PaymentContract.View2 view;

    public PaymentRechargesModule(PaymentContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaymentContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RechargeContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
