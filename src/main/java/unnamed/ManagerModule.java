package unnamed;

import javax.inject.Provider;

/** SetUpActivityComponent's factory of the model SetUpModule provides. */
public final class ManagerModule {
    private ManagerModule() {
    }

    public static Provider<DataContract.Presenter> provideManager(SetUpModule module, Provider<CarPresenter> model) {
        return () -> module.provideModel(model.get());
    }
}
