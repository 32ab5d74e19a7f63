/*
 * Binds the view passed in as the product detail view and ProductDetailModel as its model. Both
 * are in activity scope, so a component shares one of each.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductDetailModule {
    private final ProductDetailContract.View view;

    public ProductDetailModule(ProductDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same view object on every request, the one given to the constructor.
     */
    @ActivityScope
    @Provides
    ProductDetailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ProductDetailContract.Model provideModel(ProductDetailModel model) {
        return model;
    }
}
