/*
 * Dagger module that exposes the withdrawal view as OilRecordContract.View and
 * WalletRequestPresenter as OilRecordContract.Model. This lets OilRecordContract-typed code serve
 * the withdrawal screen, one instance each per component.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the withdrawal screen its view and model. */
@Module
public class WithdrawalModule {
    private final WithdrawalContract.View view;

    public WithdrawalModule(WithdrawalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OilRecordContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OilRecordContract.Model provideModel(WalletRequestPresenter model) {
        return model;
    }
}
