/*
 * Callers obtain the builder through the static builder method, pass it the application component
 * and presenter module, call build, and then inject the activity.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.ModifyPwdActivity;

/**
 * Activity-scoped component that needs AppComponent and PresenterModule to inject
 * ModifyPwdActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PresenterModule.class)
public interface ModifyPwdComponent {
    void inject(ModifyPwdActivity activity);

    static Builder builder() {
        return DaggerModifyPwdComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * Each builder method returns the builder, so the calls chain before build.
         */
        Builder appComponent(AppComponent appComponent);

        Builder presenterModule(PresenterModule module);

        ModifyPwdComponent build();
    }
}
