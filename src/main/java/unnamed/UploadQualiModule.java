/*
 * A Dagger module built with the screen's view; it returns that view and binds the injected
 * UploadQualiModel as the contract's model, both in activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the company qualification screen its view and model. */
@Module
public class UploadQualiModule {
    private final UploadQualiContract.View view;

    public UploadQualiModule(UploadQualiContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UploadQualiContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UploadQualiContract.Model provideModel(UploadQualiModel model) {
        return model;
    }
}
