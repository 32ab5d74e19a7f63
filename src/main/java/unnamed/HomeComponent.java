/*
 * Activity-scoped Dagger component that builds the main screen's objects from HomeModule plus what
 * AppComponent exposes.
 */
package unnamed;

import dagger.Component;

/** Injects HomeActivityActivity's presenter (Dagger generates DaggerHomeComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(com.sylaza.oilbuy.mvp.ui.activity.HomeActivityActivity target);
}
