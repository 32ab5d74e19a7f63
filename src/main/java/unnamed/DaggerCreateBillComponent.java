/*
 * Builds the presenter for a CreateBillActivity and injects it. A Builder collects an AppComponent
 * and a ResultWrapper module. initialize turns them into a chain of providers, and inject asks the
 * last provider for the presenter and hands it to the activity. Application-wide objects
 * (Application, Gson, Retrofit2, ImageLoader, AppManager and both base models) are read from the
 * AppComponent through small provider classes. The model, contract model, view and presenter come
 * from factories wrapped in ScopedProvider.lazyOf.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.CreateBillActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaggerCreateBillComponent implements CreateBillComponent {
    private Provider<Application> applicationProvider;
    /**
     * Supplies CreateBillContract.View from ProvideViewFactory, built from the module alone.
     */
    private Provider<CreateBillContract.View> presenterFactoryProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<BaseModel2> baseModel2Provider;
    private Provider<BaseModel> baseModelProvider;
    private Provider<CreateBillModel> modelProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Last node of the chain; its get() yields the CreateBillPresenter that inject hands to the
     * activity.
     */
    private Provider<CreateBillPresenter> injectorProvider;
    private Provider<Retrofit2> retrofit2Provider;

    /**
     * Supplies CreateBillContract.Model, built by ProvideModelFactory from the module and
     * modelProvider.
     */
    private Provider<CreateBillContract.Model> presenterProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private DaggerCreateBillComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider fields as they are at that moment, so
     * every input must be assigned before the factory that uses it. For example, modelProvider is
     * set before presenterProvider. presenterProvider, presenterFactoryProvider and the four
     * AppComponent providers are all set before injectorProvider. Moving a line above its inputs
     * would pass a null provider into a factory.
     */
    private void initialize(final Builder builder) {
        // These AppComponent-backed providers are not wrapped, so every get() asks the component
        // again.
        this.baseModel2Provider = new BaseModel2Provider(builder.component);
        this.baseModelProvider = new BaseModelProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        this.modelProvider = ScopedProvider.lazyOf(CreateBillModelFactory.create(
                this.baseModel2Provider,
                this.baseModelProvider,
                this.gsonProvider,
                this.applicationProvider));
        this.presenterProvider = ScopedProvider.lazyOf(
                ProvideModelFactory.create(builder.module,
                        this.modelProvider));
        this.presenterFactoryProvider = ScopedProvider.lazyOf(ProvideViewFactory.create(builder.module));
        this.retrofit2Provider = new Retrofit2Provider(builder.component);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
        this.appManagerProvider = new AppManagerProvider(builder.component);
        // The presenter factory takes six providers: the first two come from the module chain
        // above, and the other four come from the AppComponent.
        this.injectorProvider = ScopedProvider.lazyOf(CreateBillPresenterFactory.create(
                this.presenterProvider,
                this.presenterFactoryProvider,
                this.retrofit2Provider,
                this.applicationProvider,
                this.imageLoaderProvider,
                this.appManagerProvider));
    }

    @Override
    public void inject(CreateBillActivity createBillActivity) {
        // The activity returned by injectCreateBillActivity is not needed here.
        this.injectCreateBillActivity(createBillActivity);
    }

    private CreateBillActivity injectCreateBillActivity(CreateBillActivity createBillActivity) {
        // Resolving injectorProvider pulls the whole chain (model, contract model, view and the
        // AppComponent objects), then InjectionHelper sets the resulting presenter on the
        // activity.
        InjectionHelper.injectPresenter(createBillActivity, this.injectorProvider.get());
        return createBillActivity;
    }

    public static final class Builder {
        private AppComponent component;
        private ResultWrapper module;

        private Builder() {
        }

        public Builder component(AppComponent component) {
            // Rejects null at once with a NullPointerException, so build() sees null only when
            // this setter was never called.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder module(ResultWrapper module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both parts are required. module is checked first, so with neither set the error names
         * ResultWrapper.
         */
        public CreateBillComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ResultWrapper.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerCreateBillComponent(this);
            }
        }
    }

    /**
     * Reads the Application from the AppComponent on each get(). If the component returns null, it
     * throws a NullPointerException with the given message.
     */
    public static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ApplicationProvider, for the ImageLoader; the other adapters below differ
     * only in the accessor they call.
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModelProvider implements Provider<BaseModel> {
        private final AppComponent appComponent;

        public BaseModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseModel get() {
            return Preconditions.checkNotNull(this.appComponent.baseModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModel2Provider implements Provider<BaseModel2> {
        private final AppComponent appComponent;

        public BaseModel2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseModel2 get() {
            return Preconditions.checkNotNull(this.appComponent.baseModel2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null-rejecting pattern, returning the component's Retrofit2.
     */
    public static class Retrofit2Provider implements Provider<Retrofit2> {
        private final AppComponent appComponent;

        public Retrofit2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit2 get() {
            return Preconditions.checkNotNull(this.appComponent.retrofit2(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
