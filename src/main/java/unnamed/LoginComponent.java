package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import dagger.Component;

/** Dagger generates DaggerLoginComponent from this; LoginActivity builds it in its DI hook. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
