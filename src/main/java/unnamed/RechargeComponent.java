/*
 * Dagger component that joins RechargeModule to AppComponent's bindings so PaymentRechargeActivity
 * can be injected within one activity scope.
 */
package unnamed;

import dagger.Component;

/** Injects PaymentRechargeActivity's presenter (Dagger generates DaggerRechargeComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {
    void inject(com.sylaza.oilbuy.mine.ui.activity.PaymentRechargeActivity target);
}
