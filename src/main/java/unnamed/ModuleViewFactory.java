package unnamed;

import javax.inject.Provider;

/** AddRankActivityComponent's factory of the view StateWrapper provides. */
public final class ModuleViewFactory {
    private ModuleViewFactory() {
    }

    public static Provider<AddRankContract.View> create(StateWrapper module) {
        return () -> (AddRankContract.View) module.getState();
    }
}
