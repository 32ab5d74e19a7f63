/*
 * Dagger module for the bill list screen: it provides the view passed to its constructor and
 * serves ApiPresenter wherever BillContract.Model is needed, both scoped to the activity.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class BillsListModule {
    private final BillsListContract.View view;

    public BillsListModule(BillsListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BillsListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BillContract.Model provideModel(ApiPresenter model) {
        return model;
    }
}
