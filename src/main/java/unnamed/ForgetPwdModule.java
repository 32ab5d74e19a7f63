/*
 * Dagger module built with the activity's view; it provides that view and binds the injected
 * AccountModel as the contract's Model, both scoped to the activity.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives ForgetPwdActivity's presenter its view and the account model. */
@Module
public class ForgetPwdModule {
    private final ForgetPwdContract.View view;

    public ForgetPwdModule(ForgetPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPwdContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ForgetPwdContract.Model provideModel(AccountModel model) {
        return model;
    }
}
