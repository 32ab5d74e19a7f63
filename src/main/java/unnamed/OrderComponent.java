/*
 * Component, scoped with @ActivityScope, that injects OrderActivity and OrderListFragment using
 * OrderModule and AppComponent.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.OrderActivity;

@ActivityScope
@ComponentSpec(modules = OrderModule.class,dependencies =  AppComponent.class)
public interface OrderComponent {
     void inject(OrderActivity orderActivity);

    void inject(OrderListFragment orderListFragment);
}
