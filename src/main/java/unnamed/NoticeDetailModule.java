/*
 * Supplies, once per activity scope, the view given at construction, HomeModel as
 * HomeContract.Model, and CarPresenter as the DataContract.Presenter that NoticeDetailPresenter
 * downloads attachments with.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the notice detail its view and model. */
@Module
public class NoticeDetailModule {
    private final NoticeDetailContract.View view;

    public NoticeDetailModule(NoticeDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoticeDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DataContract.Presenter provideDownloader(CarPresenter model) {
        return model;
    }
}
