/*
 * Activity-scoped Dagger component that depends on AppComponent, uses TractorModule, and injects
 * two activities through one method each.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddTractorActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.TractorListActivity;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = TractorModule.class
)
public interface TractorComponent {
    void injectTractorList(TractorListActivity tractorListActivity);

    void injectAddTractor(AddTractorActivity addTractorActivity);
}
