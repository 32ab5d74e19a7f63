/*
 * Declares the component that injects CreateOrderActivity. App-wide bindings come from
 * AppComponent and screen bindings from PresenterHolder. A caller chains builder(),
 * appComponent(...), activityModule(...) and build(), and appComponent must be set because the
 * component depends on it.
 */
package unnamed;

import com.sylaza.oilbuy.productcenter.ui.activity.CreateOrderActivity;

import dagger.Component;

/** The order-creation screen's component (Dagger generates DaggerActivityComponentBuilder). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PresenterHolder.class)
public interface ActivityComponentBuilder {
    void inject(CreateOrderActivity activity);

    static Builder builder() {
        return DaggerActivityComponentBuilder.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(PresenterHolder module);

        ActivityComponentBuilder build();
    }
}
