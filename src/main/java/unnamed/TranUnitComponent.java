package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddTranUnitActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.RelationPhoneActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.TranUnitListActivity;

/**
 * Injects three activities through differently named methods. Callers must call the one that
 * matches their activity.
 */
@ActivityScope
@InjectorComponent(dependencies = AppComponent.class, modules = TranUnitModule.class)
public interface TranUnitComponent {
    void inject(TranUnitListActivity activity);

    void injectRelationPhone(RelationPhoneActivity activity);

    void injectAddTranUnit(AddTranUnitActivity activity);
}
