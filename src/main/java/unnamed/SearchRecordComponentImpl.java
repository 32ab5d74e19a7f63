/*
 * Assembles the object graph for SearchRecordActivity. Builder requires an AppModule and an
 * AppComponent, initialize wires providers from them, and injectMembers hands the activity its
 * presenter. Shared objects such as Gson, Application and the base models come from AppComponent
 * through small adapter providers. The repository, search model, search view and presenter are
 * built by factories wrapped in ScopedProvider.lazyOf, and the presenter is requested only when an
 * activity is injected.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mvp.ui.activity.SearchRecordActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRecordComponentImpl implements SearchRecordComponent {
    private Provider<AppManager> appManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<Retrofit2> retrofit2Provider;
    private Provider<Application> applicationProvider;
    private Provider<HomeContract.Model> listAdapterProvider;
    private Provider<SearchRecordContract.SearchRecordView> listHolderProvider;
    private Provider<Gson> gsonProvider;
    private Provider<BaseModel> baseModelProvider;
    private Provider<BaseModel2> baseModel2Provider;
    private Provider<SearchRecordPresenter> searchPresenterProvider;
    private Provider<HomeModel> repositoryProvider;

    private SearchRecordComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives providers created on earlier lines, so moving a
     * line above its inputs would hand the factory a null provider. The chain runs from the two
     * base models into HomeModel, then into the search model, which together with the search view
     * and Application feeds the presenter.
     */
    private void initialize(final Builder builder) {
        this.baseModel2Provider = new BaseModel2Provider(builder.appComponent);
        this.baseModelProvider = new BaseModelProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.repositoryProvider = ScopedProvider.lazyOf(HomeModel_Factory.create(baseModel2Provider, baseModelProvider));
        this.listAdapterProvider = ScopedProvider.lazyOf(AppModule_ProvideSearchModelFactory.create(builder.appModule, repositoryProvider));
        this.listHolderProvider = ScopedProvider.lazyOf(AppModule_ProvideSearchViewFactory.create(builder.appModule));
        this.retrofit2Provider = new Retrofit2Provider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.searchPresenterProvider = ScopedProvider.lazyOf(SearchRecordPresenter_Factory.create(listAdapterProvider, listHolderProvider, applicationProvider));
    }

    /**
     * Stores the presenter from searchPresenterProvider into the activity's mPresenter through the
     * members injector, then returns the same instance.
     */
    private SearchRecordActivity injectSearchRecordActivity(SearchRecordActivity instance) {
        SearchRecordActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectMembers(SearchRecordActivity appActivity) {
        injectSearchRecordActivity(appActivity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException and returns the builder for chaining.
     */
    public static final class Builder {
        private AppModule appModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fails with an IllegalStateException naming the first missing input, checking AppModule
         * before AppComponent.
         */
        public SearchRecordComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchRecordComponentImpl(this);
        }
    }

    /**
     * Each adapter provider calls the matching AppComponent method on every get() and throws a
     * NullPointerException if that method returns null. Nothing is cached at this level.
     */
    public static class BaseModel2Provider implements Provider<BaseModel2> {
        private final AppComponent appComponent;

        public BaseModel2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseModel2 get() {
            return Preconditions.checkNotNull(appComponent.baseModel2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BaseModelProvider implements Provider<BaseModel> {
        private final AppComponent appComponent;

        public BaseModelProvider(AppComponent appComponent) {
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

    /**
     * Reads appComponent.retrofit() to supply the Retrofit2 binding.
     */
    public static class Retrofit2Provider implements Provider<Retrofit2> {
        private final AppComponent appComponent;

        public Retrofit2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit2 get() {
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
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

    public static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
