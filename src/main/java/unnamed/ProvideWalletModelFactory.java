/*
 * Provides the wallet model: each get() obtains a WalletModel and returns what
 * WalletModule.provideWalletModel makes of it.
 */
package unnamed;

import javax.inject.Provider;

/** WalletModule's model for DaggerWalletComponent. */
public final class ProvideWalletModelFactory {
    private ProvideWalletModelFactory() {
    }

    public static Provider<WalletContract.Model> create(WalletModule module, Provider<WalletModel> model) {
        return () -> module.provideWalletModel(model.get());
    }
}
