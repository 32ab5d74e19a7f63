/*
 * Wraps StateWrapper.toResult in a Provider. Each get() fetches a fresh rawResult and casts the
 * module's answer to AddRankContract.Model.
 */
package unnamed;

import javax.inject.Provider;

/** AddRankActivityComponent's factory of the model StateWrapper provides. */
public final class ModuleModelFactory {
    private ModuleModelFactory() {
    }

    public static Provider<AddRankContract.Model> create(StateWrapper module, Provider<RawResult> rawResult) {
        return () -> (AddRankContract.Model) module.toResult(rawResult.get());
    }
}
