/*
 * Dagger module that binds the view handed in by the activity and supplies WalletModel as the
 * wallet model. Both bindings are held once per component.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the wallet list its view and model. */
@Module
public class WalletListModule {
    private final WalletListContract.View view;

    public WalletListModule(WalletListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WalletListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    WalletContract.Model provideModel(WalletModel model) {
        return model;
    }
}
