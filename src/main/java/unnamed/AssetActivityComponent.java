/*
 * Component scoped per activity that injects AssetActivity, using bindings from AssetModule
 * together with those exposed by AppComponent.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.AssetActivity;

@ActivityScope
@InjectComponent(
        dependencies = AppComponent.class, // 规定了该依赖使用的 Component 是哪个示例
        modules = AssetModule.class
)
public interface AssetActivityComponent {
    void injectAssetActivity(AssetActivity activity);
}
