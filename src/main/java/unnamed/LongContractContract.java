package unnamed;

/** The long-contract model side that CarsPresenter implements; its calls are MvpModule.ContractFactory's. */
public interface LongContractContract {
    interface Presenter extends MvpModule.ContractFactory {
    }
}
