package unnamed;

import javax.inject.Provider;

/** DaggerCarsComponent's factory of the view CarsModule provides. */
public final class CarsModuleViewFactory {
    private CarsModuleViewFactory() {
    }

    public static Provider<CarsContract.View2> create(CarsModule module) {
        return module::provideView;
    }
}
