package unnamed;

import dagger.Module;
import dagger.Provides;

/** The driver screens' module (DriverRegComponentImpl): the screen as view, ApiPresenter2 as model. */
@Module
public class AppModule {
    private DriverContract.DriverView driverView;

    public AppModule(DriverContract.DriverView view) {
        this.driverView = view;
    }

    @ActivityScope
    @Provides
    DriverContract.DriverView provideDriverView() {
        return driverView;
    }

    @ActivityScope
    @Provides
    DriverContract.DriverModel provideDriverModel(ApiPresenter2 model) {
        return model;
    }
}
