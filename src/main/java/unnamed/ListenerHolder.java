package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the CreLongConOrderContract view and the RiskOrderContract model from the objects it is given.
 */
@Module
public class ListenerHolder {
    private CreLongConOrderContract.View listener;

    public ListenerHolder(CreLongConOrderContract.View listener) {
        this.listener = listener;
    }

    @ActivityScope
    @Provides
    public CreLongConOrderContract.View getListener() {
        // Always returns the instance passed to the constructor.
        return listener;
    }

    @ActivityScope
    @Provides
    public RiskOrderContract.Presenter adaptListener(RiskRegPresenter presenter) {
        // The presenter itself is handed out as the contract's Model.
        return presenter;
    }
}
