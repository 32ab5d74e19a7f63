/*
 * Binds the main screen's view and, as its DataContract.Presenter, a CarPresenter, both kept once
 * per activity-scoped component.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the main screen (HomeActivityActivity) its view and model. */
@Module
public class HomeModule {
    private final HomeContract.HomeView view;

    public HomeModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.HomeView provideView() {
        return view;
    }

    /**
     * HomePresenter receives this binding as its model argument.
     */
    @ActivityScope
    @Provides
    DataContract.Presenter provideModel(CarPresenter model) {
        return model;
    }
}
