/*
 * Supplies, once per activity scope, the view given at construction and AuctionModel as
 * AuctionContract.Model, so MyAuctionPresenter can be injected.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the user's auction list its view and model. */
@Module
public class MyAuctionModule {
    /**
     * The activity passes itself here when it builds the component.
     */
    private final MyAuctionContract.View view;

    public MyAuctionModule(MyAuctionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyAuctionContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    AuctionContract.Model provideModel(AuctionModel model) {
        return model;
    }
}
