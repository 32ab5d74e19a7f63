/*
 * Component scoped per activity that injects both TrailerListActivity and AddTrailerActivity,
 * using bindings from TrailerModule together with those exposed by AppComponent.
 */
package unnamed;

import dagger.Component;

import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddTrailerActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.TrailerListActivity;

@ActivityScope
@Component(
        dependencies = AppComponent.class, // 规定了该依赖使用的 Component 是哪个示例
        modules = TrailerModule.class
)
public interface TrailerActivityComponent {
    void injectTrailerListActivity(TrailerListActivity activity);

    void injectAddTrailerActivity(AddTrailerActivity activity);
}
