/*
 * Binds the view handed in at construction, and HomeModel as the model, each kept once per
 * activity-scoped component, for the presenter Dagger builds for the home tab.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the home tab (HomeFragment) its view and model. */
@Module
public class HomeFragmentModule {
    private final HomeContract.HomeView view;

    public HomeFragmentModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.HomeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
