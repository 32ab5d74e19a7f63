package unnamed;

import dagger.Module;
import dagger.Provides;

/** AddorEditCarActivity's module: the screen as the view, AddorEditCarModel as the model. */
@Module
public class AddorEditCarModule {
    private final AddorEditCarContract.View view;

    public AddorEditCarModule(AddorEditCarContract.View view) {
        this.view = view;
    }

    @Provides
    AddorEditCarContract.View provideView() {
        return view;
    }

    @Provides
    AddorEditCarContract.Model provideModel(AddorEditCarModel model) {
        return model;
    }
}
