/*
 * Wraps AddTescoMemberModule.provideModel as a provider. Each get() obtains an AddTescoMemberModel
 * and lets the module return it as the OilBuyContract model.
 */
package unnamed;

import javax.inject.Provider;

/** The model AddTescoMemberModule provides, for DaggerAddTescoMemberComponent. */
public final class ProvideAddTescoMemberModelFactory {
    private ProvideAddTescoMemberModelFactory() {
    }

    public static Provider<OilBuyContract.Model> create(AddTescoMemberModule module, Provider<AddTescoMemberModel> model) {
        return () -> module.provideModel(model.get());
    }
}
