/*
 * Wires one presenter chain for TranUnitListActivity, AddTranUnitActivity and
 * RelationPhoneActivity. The builder takes a VehicleUnitModule and the AppComponent. initialize
 * builds a VehicleModel from the app-wide providers and passes it with the module to
 * UseCaseProvidesFactory to get the RiskRegContract.Model; the View2 comes from the module. Both
 * are combined with four app-wide objects into a TranUnitPresenter. AppComponent-backed providers
 * ask the component on every get(), while the model, view and presenter providers are wrapped in
 * ScopedProvider.lazyOf. All three inject methods take the presenter from the same
 * presenterProvider.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddTranUnitActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.RelationPhoneActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.TranUnitListActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * <p>描述：风控登记</p>
 */
public final class RiskRegComponent implements TranUnitComponent {
    private Provider<BaseModel2> baseModel2Provider;

    private Provider<BaseModel> baseModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Built from the four AppComponent providers, and used only to build apiProvider.
     */
    private Provider<VehicleModel> vehicleModelProvider;

    private Provider<RiskRegContract.Model> apiProvider;

    private Provider<RiskRegContract.View2> viewProvider;

    private Provider<Retrofit2> retrofit2Provider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * The only field the inject helpers read; all three activities take their presenter from it.
     */
    private Provider<TranUnitPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build() after both inputs have been checked.
     */
    private RiskRegComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory takes the provider fields as they are when it is called, so every provider must
     * be assigned before a later line passes it on. Reordering would hand factories null
     * providers.
     */
    private void initialize(final Builder builder) {

        this.baseModel2Provider =
                new BaseModel2Provider(builder.component);

        this.baseModelProvider =
                new BaseModelProvider(builder.component);

        this.gsonProvider =
                new GsonProvider(builder.component);

        this.applicationProvider =
                new ApplicationProvider(builder.component);

        this.vehicleModelProvider =
                ScopedProvider.lazyOf(
                        VehicleModel_Factory.create(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));

        // Combines the module with the VehicleModel provider to give the Model that the
        // presenter's calls go through.
        this.apiProvider =
                ScopedProvider.lazyOf(
                        UseCaseProvidesFactory.create(builder.module, vehicleModelProvider));

        // The View2 handed to the presenter is whatever the module provides; no AppComponent
        // object is involved.
        this.viewProvider =
                ScopedProvider.lazyOf(
                        VehicleUnitModule_ProvideViewFactory.create(builder.module));

        this.retrofit2Provider =
                new Retrofit2Provider(builder.component);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);

        this.appManagerProvider =
                new AppManagerProvider(builder.component);

        this.presenterProvider =
                ScopedProvider.lazyOf(
                        TranUnitPresenter_Factory.create(apiProvider, viewProvider, retrofit2Provider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The list screen uses the interface's plain inject name, and the other two screens have their
     * own method names; all three end in the same presenter lookup.
     */
    @Override
    public void inject(TranUnitListActivity activity) {
        injectTranUnitListActivity(activity);
    }

    @Override
    public void injectAddTranUnit(AddTranUnitActivity activity) {
        injectAddTranUnitActivity(activity);
    }

    @Override
    public void injectRelationPhone(RelationPhoneActivity activity) {
        injectRelationPhoneActivity(activity);
    }

    /**
     * Each of these three helpers calls presenterProvider.get(), passes the result to
     * InjectionHelper.injectPresenter and returns the same activity.
     */
    private TranUnitListActivity injectTranUnitListActivity(TranUnitListActivity instance) {
        InjectionHelper.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private AddTranUnitActivity injectAddTranUnitActivity(AddTranUnitActivity instance) {
        InjectionHelper.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private RelationPhoneActivity injectRelationPhoneActivity(RelationPhoneActivity instance) {
        InjectionHelper.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Both setters must run before build(), in either order.
     */
    public static final class Builder {
        private VehicleUnitModule module;

        private AppComponent component;

        private Builder() {
        }

        public TranUnitComponent build() {
            // A missing VehicleUnitModule or AppComponent is reported as an IllegalStateException
            // naming the class, before any provider is built.
            if (module == null) {
                throw new IllegalStateException(VehicleUnitModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RiskRegComponent(this);
        }

        public Builder vehicleUnitModule(VehicleUnitModule module) {
            // checkNotNull throws a NullPointerException on a null argument, so build() sees null
            // only when a setter was skipped.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * These seven nested classes turn AppComponent methods into providers. Each get() asks the
     * component again and turns a null into a NullPointerException with the message shown.
     */
    public static class BaseModel2Provider implements Provider<BaseModel2> {
        private final AppComponent component;

        public BaseModel2Provider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseModel2 get() {
            return Preconditions.checkNotNull(component.baseModel2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModelProvider implements Provider<BaseModel> {
        private final AppComponent component;

        public BaseModelProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BaseModel get() {
            return Preconditions.checkNotNull(component.baseModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        public GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        public ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class Retrofit2Provider implements Provider<Retrofit2> {
        private final AppComponent component;

        public Retrofit2Provider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Retrofit2 get() {
            return Preconditions.checkNotNull(component.retrofit2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * ImageLoader, like Retrofit2 and AppManager, reaches only the presenter, not VehicleModel.
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        public ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Last bridge; the presenter factory is its only consumer.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        public AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
