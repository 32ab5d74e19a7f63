/*
 * Dagger component that injects WithdrawalActivity from AppComponent's bindings plus
 * WithdrawalModule. Because the module has no no-argument constructor, the builder needs both
 * setters called before build().
 */
package unnamed;

import dagger.Component;

/** Injects WithdrawalActivity's presenter (Dagger generates DaggerWithdrawalComponent). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawalModule.class)
public interface WithdrawalComponent {
    void inject(com.sylaza.oilbuy.mine.ui.activity.WithdrawalActivity target);

    @Component.Builder
    interface Builder {
        Builder setComponent(AppComponent component);

        Builder setModule(WithdrawalModule module);

        WithdrawalComponent build();
    }
}
