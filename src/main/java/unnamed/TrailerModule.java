package unnamed;

import dagger.Module;
import dagger.Provides;

/** The trailer screens' module: the screen as view, TrailerModel as model. */
@Module
public class TrailerModule {
    private final TrailerContract.View view;

    public TrailerModule(TrailerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TrailerContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    TrailerContract.Model provideModel(TrailerModel model) {
        return model;
    }
}
