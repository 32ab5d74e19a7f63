package unnamed;

import dagger.Module;
import dagger.Provides;

/** The driver screens' module (DriverRegComponentImpl): the screen as view, ApiPresenter2 as model. */
@Module
public class AppModule {
    private DriverContract.DriverView driverView;

    private SearchRecordContract.SearchRecordView searchView;

    public AppModule(DriverContract.DriverView view) {
        this.driverView = view;
    }

    /** The product search's module (SearchRecordComponentImpl): the screen as view, HomeModel as model. */
    public AppModule(SearchRecordContract.SearchRecordView view) {
        this.searchView = view;
    }

    @ActivityScope
    @Provides
    SearchRecordContract.SearchRecordView provideSearchView() {
        return searchView;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideSearchModel(HomeModel model) {
        return model;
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
