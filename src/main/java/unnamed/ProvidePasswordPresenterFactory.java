/*
 * Supplies the PasswordContract presenter by getting a ProfilePresenter and passing it to
 * SetPwdModule.providePresenter, once per get().
 */
package unnamed;

import javax.inject.Provider;

/** DaggerSetPwdComponent's factory of the model SetPwdModule provides. */
public final class ProvidePasswordPresenterFactory {
    private ProvidePasswordPresenterFactory() {
    }

    public static Provider<PasswordContract.Presenter> create(SetPwdModule module, Provider<ProfilePresenter> model) {
        return () -> module.providePresenter(model.get());
    }
}
