/*
 * Supplies, once per activity scope, the view given at construction and HomeModel as
 * HomeContract.Model, so NoticeListPresenter can be injected.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the notice list its view and model. */
@Module
public class NoticeListModule {
    private final NoticeListContract.View view;

    public NoticeListModule(NoticeListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoticeListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
