/*
 * Component that wires SetPwdActivity. Its Builder requires both a SetPwdModule and an
 * AppComponent, and initialize builds the provider graph once per component. The leaf providers
 * call AppComponent accessors and reject null results. ProfilePresenter, the password presenter,
 * the password view and SetPwdPresenter come from factories wrapped in ScopedProviders. inject
 * takes the SetPwdPresenter from that graph and gives the activity a new CountDownHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity;

import javax.inject.Provider;

public final class DaggerSetPwdComponent implements SetPwdComponent {
    /**
     * These providers are assigned only in initialize, which the constructor runs, so all of them
     * are set before inject can be called.
     */
    private Provider<BaseModel2> modelProvider;
    private Provider<BaseModel> viewProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<PasswordContract.Presenter> passwordPresenterProvider;
    private Provider<PasswordContract.View2> passwordViewProvider;
    private Provider<Retrofit2> retrofit2Provider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<SetPwdPresenter> setPwdPresenterProvider;

    private DaggerSetPwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these steps is required, because each factory takes providers built on earlier
     * lines. For example, the password presenter needs profilePresenterProvider, and
     * SetPwdPresenter needs the password presenter, password view, Retrofit2, Application,
     * ImageLoader and AppManager providers. Moving a line above its inputs would hand the factory
     * a null provider.
     */
    private void initialize(final Builder builder) {
        this.modelProvider =
                new ModelBaseProvider(builder.appComponent);
        this.viewProvider =
                new ViewProvider(builder.appComponent);
        this.gsonProvider =
                new GsonProvider(builder.appComponent);
        this.applicationProvider =
                new ApplicationProvider(builder.appComponent);
        // ProfilePresenter draws on BaseModel2, BaseModel, Gson and Application from AppComponent.
        // Its provider then feeds the module's password presenter binding on the next line.
        this.profilePresenterProvider = ScopedProviders.of(ProfilePresenterFactory.create(modelProvider, viewProvider, gsonProvider, applicationProvider));
        this.passwordPresenterProvider = ScopedProviders.of(ProvidePasswordPresenterFactory.create(builder.module, profilePresenterProvider));
        this.passwordViewProvider = ScopedProviders.of(ProvidePasswordViewFactory.create(builder.module));
        this.retrofit2Provider =
                new Retrofit2Provider(builder.appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);
        // The nested class named ModelProvider yields the AppManager returned by
        // appComponent.appManager().
        this.appManagerProvider =
                new ModelProvider(builder.appComponent);
        this.setPwdPresenterProvider = ScopedProviders.of(SetPwdPresenterFactory.create(passwordPresenterProvider, passwordViewProvider, retrofit2Provider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The presenter is injected first, then a CountDownHelper built with new on every injection,
     * so each call gets its own helper. The return value is not used by inject.
     */
    private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
        InjectionHelper.injectPresenter(instance, this.setPwdPresenterProvider.get());
        SetPwdActivityInjector.injectCountDownHelper(instance, new CountDownHelper());
        return instance;
    }

    @Override
    public void inject(SetPwdActivity activity) {
        injectSetPwdActivity(activity);
    }

    public static final class Builder {

        private SetPwdModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
         * naming its class, instead of failing later during injection.
         */
        public SetPwdComponent build() {
            if (module == null) {
                throw new IllegalStateException(SetPwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSetPwdComponent(this);
        }

        public Builder module(SetPwdModule module) {
            // The setters reject null through checkNotNull, so the null checks in build only catch
            // a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider calls its AppComponent accessor on every get, keeps no cached value,
     * and throws if the accessor returns null.
     */
    public static class ModelBaseProvider implements Provider<BaseModel2> {
        private final AppComponent appComponent;

        public ModelBaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseModel2 get() {
            return Preconditions.checkNotNull(appComponent.baseModel2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ViewProvider implements Provider<BaseModel> {
        private final AppComponent appComponent;

        public ViewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseModel get() {
            return Preconditions.checkNotNull(appComponent.baseModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {

        private final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {

        private final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class Retrofit2Provider implements Provider<Retrofit2> {
        private final AppComponent appComponent;

        public Retrofit2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit2 get() {
            return Preconditions.checkNotNull(appComponent.retrofit2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ModelProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        public ModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
