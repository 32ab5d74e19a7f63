/*
 * Dagger module that gives the own-qualification screen its view and binds UploadQualiModel as its
 * UploadQualiContract.Model.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the own-qualification screen its view and model. */
@Module
public class BalanceModule {
    private final BalanceContract.View view;

    public BalanceModule(BalanceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BalanceContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UploadQualiContract.Model provideModel(UploadQualiModel model) {
        return model;
    }
}
