/*
 * Builds the vehicle form's graph from AppComponent's app-wide bindings plus AddorEditCarModule's
 * view and model bindings.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.AddorEditCarActivity;

import dagger.Component;

/** Injects AddorEditCarActivity. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddorEditCarModule.class)
public interface AddorEditCarComponent {
    void inject(AddorEditCarActivity activity);
}
