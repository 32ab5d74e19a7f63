package unnamed;

import dagger.Module;

/**
 * Supplies the RiskRegContract view and model from the objects it is given.
 */
@Module
public class ListenerHolder {
    private RiskRegContract.View listener;

    public ListenerHolder(RiskRegContract.View listener) {
        this.listener = listener;
    }

    @ActivityScope
    @ProviderMethod
    public RiskRegContract.View getListener() {
        // Always returns the instance passed to the constructor.
        return listener;
    }

    @ActivityScope
    @ProviderMethod
    public RiskRegContract.Model adaptListener(RiskRegPresenter presenter) {
        // The presenter itself is handed out as the contract's Model.
        return presenter;
    }
}
