package unnamed;

import javax.inject.Provider;

/** DaggerCarsComponent's factory of the model CarsModule provides. */
public final class CarsModuleModelFactory {
    private CarsModuleModelFactory() {
    }

    public static Provider<CarsContract.Model> create(CarsModule module, Provider<CarsModel> model) {
        return () -> module.provideModel(model.get());
    }
}
