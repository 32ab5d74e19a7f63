/*
 * Dagger component for the long-contract order screen: it uses ListenerHolder and the bindings
 * AppComponent exposes to fill CreLongConOrderActivity's injected members.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.CreLongConOrderActivity;

import dagger.Component;

/** Injects CreLongConOrderActivity; Dagger generates DaggerCreLongConOrderComponent from it. */
@ActivityScope
@Component(modules = ListenerHolder.class, dependencies = AppComponent.class)
public interface CreLongConOrderComponent {
    void inject(CreLongConOrderActivity activity);
}
