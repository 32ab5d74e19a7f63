package unnamed;

import javax.inject.Provider;

/** DaggerSetPwdComponent's factory of the view SetPwdModule provides. */
public final class ProvidePasswordViewFactory {
    private ProvidePasswordViewFactory() {
    }

    public static Provider<PasswordContract.View2> create(SetPwdModule module) {
        return module::provideView;
    }
}
