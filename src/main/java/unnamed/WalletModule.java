/*
 * Holds the wallet screen's view and returns it, and passes a supplied WalletModel through as the
 * wallet contract model.
 */
package unnamed;

/** Gives WalletActivity (DaggerWalletComponent) its view and model. */
public class WalletModule {
    private final WalletContract.View view;

    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    WalletContract.View provideWalletView() {
        return view;
    }

    WalletContract.Model provideWalletModel(WalletModel model) {
        return model;
    }
}
