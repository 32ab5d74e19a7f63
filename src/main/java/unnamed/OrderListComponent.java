/*
 * Dagger component for the order list: it depends on AppComponent, uses OrderListModule, and
 * injects both the order activity and each tab's OrderListFragment.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderActivity activity);

    void inject(OrderListFragment fragment);
}
