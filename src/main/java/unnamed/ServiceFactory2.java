package unnamed;

import javax.inject.Provider;

/** DaggerActivityComponent's factory of the long-contract view, through ActivityModule. */
public final class ServiceFactory2 {
    private ServiceFactory2() {
    }

    public static Provider<MvpModule.ContractService> provideContractService(ActivityModule module) {
        return module::provideContractService;
    }
}
