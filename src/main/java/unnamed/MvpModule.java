package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The long-contract list's contract: the view (ContractService); the model is LongContractContract.Presenter. */
public interface MvpModule {
    interface ContractService extends BaseView {
        void showContractList(BaseResultData baseResultData);

        void showProductSelector(BaseResultData baseResultData);
    }

    interface LongContractView extends ContractService {
    }
}
