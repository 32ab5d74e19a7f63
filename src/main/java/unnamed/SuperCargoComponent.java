/*
 * Dagger component with two injection methods, one for SuperCargoListActivity and one for
 * AddSuperCargoActivity. It draws on AppComponent bindings and SupercargoPresenterModule.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddSuperCargoActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.SuperCargoListActivity;

@Component(dependencies = AppComponent.class, modules = SupercargoPresenterModule.class)
@ActivityScope
public interface SuperCargoComponent {

    void injectSuperCargoList(SuperCargoListActivity activity);
    void injectAddSuperCargo(AddSuperCargoActivity activity);
}
