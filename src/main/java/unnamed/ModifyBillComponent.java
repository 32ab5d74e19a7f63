/*
 * Dagger component that injects ModifyBillActivity; its builder needs the AppComponent dependency
 * and a ModifyBillModule carrying the view before build.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.ModifyBillActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyBillModule.class)
public interface ModifyBillComponent {
    void inject(ModifyBillActivity activity);

    @Component.Builder
    interface Builder {
        Builder component(AppComponent appComponent);

        Builder module(ModifyBillModule module);

        ModifyBillComponent build();
    }
}
