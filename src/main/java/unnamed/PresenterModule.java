package unnamed;

import dagger.Module;
import dagger.Provides;

/** ModifyPwdActivity's module: the screen as the view, ModifyPwdModel as the model. */
@Module
public class PresenterModule {
    private final ProfileContract.View view;

    public PresenterModule(ProfileContract.View view) {
        this.view = view;
    }

    @Provides
    ProfileContract.View provideView() {
        return view;
    }

    @Provides
    ProfileContract.Model provideModel(ModifyPwdModel model) {
        return model;
    }
}
