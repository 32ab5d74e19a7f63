/*
 * Dagger module for the auction tab and its list fragments. It binds the given Viewer, binds
 * AuctionModel as the model, and binds CarPresenter as the DataContract.Presenter that
 * AuctionPresenter downloads through.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the auction tab and its lists their view, model and downloader. */
@Module
public class AuctionModule {
    private final AuctionContract.Viewer view;

    public AuctionModule(AuctionContract.Viewer view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuctionContract.Viewer provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    AuctionContract.Model provideModel(AuctionModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DataContract.Presenter provideDownloader(CarPresenter model) {
        return model;
    }
}
