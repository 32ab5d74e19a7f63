package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.ModifyPwdActivity;

/**
 * Activity-scoped component that needs AppComponentDependency and PresenterModule to inject
 * ModifyPwdActivity.
 */
@ActivityScope
@Component(dependencies = AppComponentDependency.class, modules = PresenterModule.class)
public interface ModifyPwdComponent {
    void inject(ModifyPwdActivity activity);
}
