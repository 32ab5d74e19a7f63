/*
 * Provides the ResultContract model by fetching a RanksModel and handing it to
 * RanksModule.provideModel on each get().
 */
package unnamed;

import javax.inject.Provider;

/** RanksActivityComponent's factory of the model RanksModule provides. */
public final class RanksModuleProvideModelFactory {
    private RanksModuleProvideModelFactory() {
    }

    public static Provider<ResultContract.Model> create(RanksModule module, Provider<RanksModel> model) {
        return () -> module.provideModel(model.get());
    }
}
