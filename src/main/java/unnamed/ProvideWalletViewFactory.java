/*
 * Exposes WalletModule.provideWalletView as a provider and calls the module on each get().
 */
package unnamed;

import javax.inject.Provider;

/** WalletModule's view for DaggerWalletComponent. */
public final class ProvideWalletViewFactory {
    private ProvideWalletViewFactory() {
    }

    public static Provider<WalletContract.View> create(WalletModule module) {
        return module::provideWalletView;
    }
}
