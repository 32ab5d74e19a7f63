package unnamed;

import javax.inject.Provider;

/** DaggerActivityComponent's factory of the long-contract model, through ActivityModule. */
public final class ModelFactory {
    private ModelFactory() {
    }

    public static Provider<MvpModule.ContractFactory> provideContractFactory(ActivityModule module, Provider<CarsPresenter> repository) {
        return () -> module.provideContractFactory(repository.get());
    }
}
