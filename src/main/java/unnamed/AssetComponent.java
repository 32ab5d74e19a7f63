package unnamed;

import dagger.Component;

/** Injects AssetActivity's presenter (Dagger generates DaggerAssetComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AssetModule.class)
public interface AssetComponent {
    void inject(com.sylaza.oilbuy.mine.ui.activity.AssetActivity target);
}
