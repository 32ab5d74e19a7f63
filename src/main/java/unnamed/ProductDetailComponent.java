/*
 * Dagger component that injects ProductDetailActivity from AppComponent's bindings plus
 * ProductDetailModule, scoped to the activity.
 */
package unnamed;

import com.sylaza.oilbuy.productcenter.ui.activity.ProductDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductDetailModule.class)
public interface ProductDetailComponent {
    void inject(ProductDetailActivity activity);
}
