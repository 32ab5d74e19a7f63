/*
 * Same shape for LauncherActivity: AppComponent supplies the app-wide bindings and LauncherModule
 * the launcher's. A caller chains builder(), appComponent(...), module(...) and build(), then
 * calls inject with the activity.
 */
package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.LauncherActivity;

import dagger.Component;

/** LauncherActivity's component; Dagger generates DaggerActivityComponentBuilder2 from it. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LauncherModule.class)
public interface ActivityComponentBuilder2 {
    void inject(LauncherActivity activity);

    static Builder builder() {
        return DaggerActivityComponentBuilder2.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(LauncherModule module);

        ActivityComponentBuilder2 build();
    }
}
