/*
 * Dagger component for the recharge screen. It depends on AppComponent, uses
 * PaymentRechargesModule, and injects the activity.
 */
package unnamed;

import dagger.Component;

/** Injects PaymentRechargesActivity's presenter; its call site names this interface's builder(). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaymentRechargesModule.class)
public interface PaymentRechargesComponent {
    void inject(com.sylaza.oilbuy.mine.ui.activity.PaymentRechargesActivity target);

    /**
     * Forwards to the generated DaggerPaymentRechargesComponent.
     */
    static Builder builder() {
        return DaggerPaymentRechargesComponent.builder();
    }

    /**
     * Both the AppComponent and the module must be given before build, since the module has no
     * no-argument constructor.
     */
    @Component.Builder
    interface Builder {
        Builder component(AppComponent component);

        Builder module(PaymentRechargesModule module);

        PaymentRechargesComponent build();
    }
}
