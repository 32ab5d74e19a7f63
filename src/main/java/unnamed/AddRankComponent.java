/*
 * Dagger component that injects AddRankActivity, using bindings from AppComponent and the
 * StateWrapper module.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.AddRankActivity;

@Component(dependencies = AppComponent.class, modules = StateWrapper.class)
@ActivityScope
public interface AddRankComponent {
    void inject(AddRankActivity activity);
}
