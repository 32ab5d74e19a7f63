package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.BillsListActivity;

import dagger.Component;

/**
 * Activity-scoped component that takes its shared dependencies from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BillsListModule.class)
public interface BillsListComponent {
    void inject(BillsListActivity activity);
}
