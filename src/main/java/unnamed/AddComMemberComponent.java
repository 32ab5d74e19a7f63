/*
 * Wires the presenter for AddComMemberActivity. The builder collects a CameraModule and an
 * AppComponent, initialize turns them into a chain of providers, and inject hands the activity a
 * ComMemberPresenter. App-wide objects (both models, Gson, Application, Retrofit2, ImageLoader,
 * AppManager) are read from the AppComponent on every get(). The DriverRemoteModel, the module's
 * Model and View2, and the presenter are wrapped in ScopedProvider.lazyOf. Data runs from the
 * AppComponent into DriverRemoteModel, then through the CameraModule's Model into the presenter,
 * and the module also supplies the View2 the presenter reports back to.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.AddComMemberActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Callers reach this class only through builder()...build() and inject(AddComMemberActivity),
 * since it is exposed as an AddComMemberInjector.
 */
public final class AddComMemberComponent implements AddComMemberInjector {
    private Provider<BaseModel2> baseModel2Provider;

    private Provider<BaseModel> baseModelProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<DriverRemoteModel> driverRemoteModelProvider;

    private Provider<ComMemberContract.Model> apiProvider;

    private Provider<ComMemberContract.View2> viewProvider;

    private Provider<Retrofit2> retrofit2Provider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<ComMemberPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * the module and the component are set.
     */
    private AddComMemberComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory receives the provider fields as they are at
     * that moment. A provider must therefore be assigned before any later line passes it on.
     * Moving the DriverRemoteModel line above the four AppComponent lines, for example, would hand
     * its factory null providers.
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

        // DriverRemoteModel is built from the four AppComponent-backed providers above, and the
        // module's Model below is built on top of it.
        this.driverRemoteModelProvider =
                ScopedProvider.lazyOf(
                        DriverRemoteModel_Factory.create(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));

        this.apiProvider =
                ScopedProvider.lazyOf(
                        CameraModule_ProvideApiFactory.create(builder.module, driverRemoteModelProvider));

        this.viewProvider =
                ScopedProvider.lazyOf(
                        CameraModule_ProvideViewFactory.create(builder.module));

        this.retrofit2Provider =
                new Retrofit2Provider(builder.component);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);

        this.appManagerProvider =
                new AppManagerProvider(builder.component);

        // The presenter combines the module's Model and View2 with four app-wide objects;
        // applicationProvider is the same instance already passed to the DriverRemoteModel
        // factory.
        this.presenterProvider =
                ScopedProvider.lazyOf(
                        ComMemberPresenter_Factory.create(apiProvider, viewProvider, retrofit2Provider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddComMemberActivity activity) {
        injectAddComMemberActivity(activity);
    }

    /**
     * Calls presenterProvider.get() at injection time and gives the result to
     * InjectionHelper.injectPresenter; the activity passed in is the one returned.
     */
    private AddComMemberActivity injectAddComMemberActivity(AddComMemberActivity instance) {
        InjectionHelper.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs; the setters may run in either order, but both must run before
     * build().
     */
    public static final class Builder {
        private CameraModule module;

        private AppComponent component;

        private Builder() {
        }

        public AddComMemberInjector build() {
            // A missing module or component fails here with an IllegalStateException naming the
            // missing class, rather than later as a null inside a provider.
            if (module == null) {
                throw new IllegalStateException(CameraModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddComMemberComponent(this);
        }

        public Builder cameraModule(CameraModule module) {
            // Preconditions.checkNotNull throws a NullPointerException on a null argument, so
            // build() can only find null when a setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Each nested provider class below holds the AppComponent and asks it again on every get(). A
     * null from the component becomes a NullPointerException with the message shown instead of
     * reaching a factory.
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
     * AppManager reaches only the presenter, through this last bridge.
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
