/*
 * Dagger component for the auction detail activity, built on AppComponent with AuctionDetailModule
 * in activity scope.
 */
package unnamed;

import dagger.Component;

/** Injects AuctionDetailActivity's presenter (Dagger generates DaggerAuctionDetailComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuctionDetailModule.class)
public interface AuctionDetailComponent {
    void inject(com.sylaza.oilbuy.auction.ui.activity.AuctionDetailActivity target);
}
