package unnamed;

import dagger.Module;
import dagger.Provides;

/** The escort screens' module: the screen as view, SupercargoModel as model. */
@Module
public class SupercargoPresenterModule {
    private final SupercargoContract.View view;

    public SupercargoPresenterModule(SupercargoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SupercargoContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SupercargoContract.Model provideModel(SupercargoModel model) {
        return model;
    }
}
