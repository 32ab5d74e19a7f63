package unnamed;

import javax.inject.Provider;

/** RanksActivityComponent's factory of the view RanksModule provides. */
public final class RanksModuleProvideViewFactory {
    private RanksModuleProvideViewFactory() {
    }

    public static Provider<ResultContract.View2> create(RanksModule module) {
        return module::provideView;
    }
}
