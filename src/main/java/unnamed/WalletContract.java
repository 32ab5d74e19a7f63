package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

/** The wallets (WalletListActivity, WalletActivity): views and their requests. */
public interface WalletContract {
    interface View extends IView {
        void handleIntent(Intent intent);

        void showProgress();

        void dismissProgress();

        @Override
        default void hideLoading() {
            dismissProgress();
        }
    }

    interface Model extends ModelContract {
        /** The customer's wallets: usable goods money per warehouse company. */
        ApiCall<BaseResultData> getWalletList(JsonObject body);
    }
}
