package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.BillsListActivity;

/**
 * Activity-scoped component that takes its shared dependencies from AppComponent.
 */
@ActivityScope
@InjectorComponent(dependencies = AppComponent.class, modules = BillsListModule.class)
public interface BillsListComponent {
    void inject(BillsListActivity activity);
}
