package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.ForgetPwdActivity;

import dagger.Component;

/** Dagger generates DaggerForgetPwdComponent from this; ForgetPwdActivity builds it in its DI hook. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);
}
