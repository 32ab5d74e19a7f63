/*
 * Supplies the view given to the constructor and binds the model contract to AccountModel, both
 * once per activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives RegisterActivity's presenter its view and the account model. */
@Module
public class RegisterModule {
    private final RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideModel(AccountModel model) {
        return model;
    }
}
