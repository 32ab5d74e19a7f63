/*
 * Wires the dependencies for RanksActivity. A Builder collects a RanksModule and an AppComponent,
 * and build() insists that both are present. The constructor then runs initialize once to create
 * the provider graph. Seven small adapters turn AppComponent methods into Provider objects, and
 * DoubleCheck-wrapped factories combine them into a RanksModel, the model and view contract
 * objects, and finally a LoginPresenter. injectRanksActivity hands that presenter to the activity
 * through InjectionHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class RanksActivityComponent implements RanksComponent {
    /**
     * Provider graph filled once by initialize. The DoubleCheck ones hand out one cached instance
     * per component, while the adapter ones call AppComponent again on every get().
     */
    private Provider<BaseModel2> baseModel2Provider;
    private Provider<BaseModel> baseModelProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RanksModel> ranksModelProvider;
    private Provider<ResultContract.Model> modelProvider;
    private Provider<ResultContract.View2> viewProvider;
    private Provider<Retrofit2> retrofit2Provider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Only Builder.build() calls this, after it has checked that module and component are set.
     */
    private RanksActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory receives provider objects as they are at the moment of the
     * call, so every provider field must be assigned before the factory that takes it. Moving a
     * line above its inputs would pass null into that factory.
     */
    private void initialize(Builder builder) {
        this.baseModel2Provider = new BaseModel2Provider(builder.component);
        this.baseModelProvider = new BaseModelProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        // DoubleCheck wraps the factory so the RanksModel is created on the first get() and the
        // same instance is returned afterwards, also across threads.
        this.ranksModelProvider = DoubleCheck.provider(RanksModelFactory.create(this.baseModel2Provider, this.baseModelProvider, this.gsonProvider, this.applicationProvider));
        // The model contract instance comes from the module and reuses the single cached
        // RanksModel above.
        this.modelProvider = DoubleCheck.provider(RanksModuleProvideModelFactory.create(builder.module, this.ranksModelProvider));
        // The view contract is built from the module alone and is also cached per component.
        this.viewProvider = DoubleCheck.provider(RanksModuleProvideViewFactory.create(builder.module));
        this.retrofit2Provider = new Retrofit2Provider(builder.component);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
        this.appManagerProvider = new AppManagerProvider(builder.component);
        // The presenter combines the cached model and view with four AppComponent values. Because
        // of DoubleCheck, every activity injected by this component receives the same presenter
        // instance.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(this.modelProvider, this.viewProvider, this.retrofit2Provider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * The first call here is what creates the presenter, not the building of the component.
     */
    private RanksActivity injectRanks(RanksActivity instance) {
        InjectionHelper.injectPresenter(instance, this.loginPresenterProvider.get());
        return instance;
    }

    /**
     * Entry point declared by RanksComponent. It changes the activity passed in and drops the
     * return value of injectRanks.
     */
    @Override
    public void injectRanksActivity(RanksActivity activity) {
        injectRanks(activity);
    }

    /**
     * Calls AppComponent.baseModel2() on each get() with no caching, and passes the result to
     * Preconditions.checkNotNull along with a message about null component results. The six
     * adapters below follow the same pattern for their own AppComponent method.
     */
    public static class BaseModel2Provider implements Provider<BaseModel2> {
        private final AppComponent component;

        public BaseModel2Provider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseModel2 get() {
            return Preconditions.checkNotNull(this.component.baseModel2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModelProvider implements Provider<BaseModel> {
        private final AppComponent component;

        public BaseModelProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseModel get() {
            return Preconditions.checkNotNull(this.component.baseModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        public GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        public ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class Retrofit2Provider implements Provider<Retrofit2> {
        private final AppComponent component;

        public Retrofit2Provider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Retrofit2 get() {
            return Preconditions.checkNotNull(this.component.retrofit2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        public ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        public AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters pass their argument through Preconditions.checkNotNull and return the builder
     * for chaining. The private constructor means instances come only from
     * RanksActivityComponent.builder().
     */
    public static final class Builder {
        private RanksModule module;
        private AppComponent component;

        private Builder() {
        }

        public Builder module(RanksModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder component(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * The module is checked first, so when both are missing the IllegalStateException names
         * RanksModule through its canonical class name.
         */
        public RanksComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(RanksModule.class.getCanonicalName() + " must be set");
            }
            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RanksActivityComponent(this);
        }

        /**
         * Static reads of the builder fields; they return null for anything not yet set.
         */
        public static AppComponent getComponent(Builder builder) {
            return builder.component;
        }

        public static RanksModule getModule(Builder builder) {
            return builder.module;
        }
    }
}
