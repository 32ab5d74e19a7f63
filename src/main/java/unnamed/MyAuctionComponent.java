/*
 * Dagger component that takes AppComponent's bindings and MyAuctionModule's view and model, and
 * injects them into MyAuctionActivity.
 */
package unnamed;

import dagger.Component;

/** Injects MyAuctionActivity's presenter (Dagger generates DaggerMyAuctionComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyAuctionModule.class)
public interface MyAuctionComponent {
    void inject(com.sylaza.oilbuy.auction.ui.activity.MyAuctionActivity target);
}
