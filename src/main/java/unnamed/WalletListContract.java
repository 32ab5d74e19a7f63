/*
 * View contract for the wallet list: WalletContract's view plus a callback that receives the
 * fetched assets result.
 */
package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The wallet list (WalletListActivity). */
public interface WalletListContract {
    interface View extends WalletContract.View {
        void showAssets(BaseResultData data);
    }
}
