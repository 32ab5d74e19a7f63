/*
 * Dagger component that injects WalletListActivity from AppComponent's bindings plus
 * WalletListModule. Because the module has no no-argument constructor, the builder needs both
 * setters called before build().
 */
package unnamed;

import dagger.Component;

/** Injects WalletListActivity's presenter (Dagger generates DaggerWalletListComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WalletListModule.class)
public interface WalletListComponent {
    void inject(com.sylaza.oilbuy.mine.ui.activity.WalletListActivity target);

    @Component.Builder
    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setModule(WalletListModule module);

        WalletListComponent build();
    }
}
