/*
 * Dagger module that holds the view given at construction and binds TescoMemberModel, built by its
 * @Inject constructor, as the model. Both bindings are activity scoped, so one component yields
 * one instance of each.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the channel member view its view and model. */
@Module
public class TescoMemberModule {
    private final TescoMemberContract.View2 view;

    public TescoMemberModule(TescoMemberContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TescoMemberContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    TescoMemberContract.Model provideModel(TescoMemberModel model) {
        return model;
    }
}
