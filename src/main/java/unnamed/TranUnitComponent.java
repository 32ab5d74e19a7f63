/*
 * Activity-scoped Dagger component built on AppComponent and VehicleUnitModule. It injects
 * TranUnitListActivity, RelationPhoneActivity and AddTranUnitActivity through three separately
 * named methods.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddTranUnitActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.RelationPhoneActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.TranUnitListActivity;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VehicleUnitModule.class)
public interface TranUnitComponent {
    void inject(TranUnitListActivity activity);

    void injectRelationPhone(RelationPhoneActivity activity);

    void injectAddTranUnit(AddTranUnitActivity activity);
}
