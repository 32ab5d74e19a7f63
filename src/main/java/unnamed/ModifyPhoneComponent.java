/*
 * Dagger component for ModifyPhoneActivity. The static builder() hands back the generated
 * DaggerModifyPhoneComponent builder, and callers must supply the AppComponent and a
 * ModifyPhoneModule before build().
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.ModifyPhoneActivity;

import dagger.Component;

/** Injects ModifyPhoneActivity. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyPhoneModule.class)
public interface ModifyPhoneComponent {
    void inject(ModifyPhoneActivity activity);

    static Builder builder() {
        return DaggerModifyPhoneComponent.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder modifyPhoneModule(ModifyPhoneModule module);

        ModifyPhoneComponent build();
    }
}
