package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.RegisterActivity;

import dagger.Component;

/** Dagger generates DaggerRegisterComponent from this; RegisterActivity builds it in its DI hook. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
