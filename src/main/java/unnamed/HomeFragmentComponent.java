/*
 * Activity-scoped component that fills the injected members of HomeFragment and LeaseFragment from
 * HomeFragmentModule and AppComponent.
 */
package unnamed;

import dagger.Component;

/** Injects HomeFragment's presenter (Dagger generates DaggerHomeFragmentComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {
    void inject(HomeFragment target);

    void inject(LeaseFragment target);
}
