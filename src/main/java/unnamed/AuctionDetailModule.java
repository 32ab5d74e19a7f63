/*
 * Dagger module that gives the detail screen its view and binds AuctionModel as its
 * AuctionContract.Model, the same model the auction tab module binds.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the auction detail its view and model. */
@Module
public class AuctionDetailModule {
    private final AuctionDetailContract.AuctionDetailView view;

    public AuctionDetailModule(AuctionDetailContract.AuctionDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AuctionDetailContract.AuctionDetailView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    AuctionContract.Model provideModel(AuctionModel model) {
        return model;
    }
}
