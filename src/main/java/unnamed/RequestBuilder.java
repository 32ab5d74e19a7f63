/*
 * Dagger component for StandardProductPayActivity. builder() returns the generated builder, which
 * needs the AppComponent and a PayResultCallback module before build().
 */
package unnamed;

import com.sylaza.oilbuy.productcenter.ui.activity.StandardProductPayActivity;

import dagger.Component;

/** The pay screen's component (Dagger generates DaggerRequestBuilder). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayResultCallback.class)
public interface RequestBuilder {
    void inject(StandardProductPayActivity activity);

    static Builder builder() {
        return DaggerRequestBuilder.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder payResultCallback(PayResultCallback module);

        RequestBuilder build();
    }
}
