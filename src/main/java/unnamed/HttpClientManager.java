/*
 * Activity-scoped component that injects MineFragment, built from MineRequestCallback and
 * AppComponent.
 */
package unnamed;

import dagger.Component;

/** Injects MineFragment's presenter; MineRequestCallback is its module (Dagger generates DaggerHttpClientManager). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineRequestCallback.class)
public interface HttpClientManager {
    void inject(MineFragment fragment);

    static Builder builder() {
        // Entry point to the generated builder. appComponent must be set before build, since
        // Dagger requires every declared component dependency.
        return DaggerHttpClientManager.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder requestCallback(MineRequestCallback module);

        HttpClientManager build();
    }
}
