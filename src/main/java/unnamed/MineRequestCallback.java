package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the mine tab (HomeModel's calls) its view and model. */
@Module
public class MineRequestCallback {
    private final MineContract.MineView view;

    public MineRequestCallback(MineContract.MineView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineContract.MineView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
