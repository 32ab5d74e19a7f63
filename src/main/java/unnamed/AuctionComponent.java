package unnamed;

import dagger.Component;

/** Injects the auction tab and its lists (Dagger generates DaggerAuctionComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionModule.class)
public interface AuctionComponent {
    void inject(AuctionFragment target);

    void inject(AuctionListFragment target);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(AuctionModule module);

        AuctionComponent build();
    }
}
