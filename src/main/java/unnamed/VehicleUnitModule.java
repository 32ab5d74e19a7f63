package unnamed;

import dagger.Module;
import dagger.Provides;

/** The transport-unit and linked-phone screens' module: the screen as view, VehicleModel as model. */
@Module
public class VehicleUnitModule {
    private final RiskRegContract.View2 view;

    public VehicleUnitModule(RiskRegContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RiskRegContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RiskRegContract.Model provideModel(VehicleModel model) {
        return model;
    }
}
