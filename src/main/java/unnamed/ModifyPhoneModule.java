package unnamed;

import dagger.Module;
import dagger.Provides;

/** ModifyPhoneActivity's module: the screen as the view, ModifyPhoneModel as the model. */
@Module
public class ModifyPhoneModule {
    private final ModifyPhoneContract.View view;

    public ModifyPhoneModule(ModifyPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    ModifyPhoneContract.View provideView() {
        return view;
    }

    @Provides
    ModifyPhoneContract.Model provideModel(ModifyPhoneModel model) {
        return model;
    }
}
