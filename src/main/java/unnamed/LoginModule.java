/*
 * Keeps the login screen given at construction and provides it as the view. Dagger builds
 * AccountModel, and provideModel passes it on as the login model; both are activity-scoped.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives LoginActivity's presenter its view and the account model. */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideModel(AccountModel model) {
        return model;
    }
}
