package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.WalletActivity;

/** Injects WalletActivity (written by hand: DaggerWalletComponent). */
public interface WalletComponent {
    void inject(WalletActivity activity);
}
