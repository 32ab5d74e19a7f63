/*
 * Wires the AddRank activity's dependencies by hand, in the shape of a Dagger component. A
 * ComponentBuilder collects a StateWrapper module and an AppComponent. build() passes them to
 * initialize(), which turns each app-level dependency into a small provider that asks the
 * AppComponent on every get(). It also wraps the raw-result, model, view and presenter factories
 * in ScopedProvider.lazyOf. inject() then pulls the presenter from that chain into the activity,
 * together with a fresh CountDownHelper. Both builder values must be set before build(), and
 * inject() is reached only through a component that build() returned.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.AddRankActivity;

import javax.inject.Provider;

public final class AddRankActivityComponent implements AddRankComponent {
  /**
   * Top of the chain: its factory takes the model and view providers plus four app-level
   * providers, all assigned earlier in initialize().
   */
  private Provider<AddRankPresenter> presenterProvider;

  private Provider<RawResult> rawResultProvider;

  private Provider<BaseModel2> baseModel2Provider;

  private Provider<BaseModel> baseModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AddRankContract.Model> modelProvider;

  private Provider<AddRankContract.View> viewProvider;

  private Provider<Retrofit2> retrofit2Provider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private AddRankActivityComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Order matters here because each factory receives provider objects when it is created. A
   * provider must therefore be assigned before any factory that takes it: rawResultProvider before
   * modelProvider, and modelProvider and viewProvider before presenterProvider. Reading a field
   * before its assignment would hand that factory null.
   */
  private void initialize(final ComponentBuilder builder) {
    this.baseModel2Provider = new BaseModel2Provider(ComponentBuilder.getComponent(builder));
    this.baseModelProvider = new BaseModelProvider(ComponentBuilder.getComponent(builder));
    this.gsonProvider = new GsonProvider(ComponentBuilder.getComponent(builder));
    this.applicationProvider = new ApplicationProvider(ComponentBuilder.getComponent(builder));
    // RawResult depends on the two base models, Gson and the Application, all taken from the
    // AppComponent.
    this.rawResultProvider =
        ScopedProvider.lazyOf(
            RawResultFactory.create(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));
    // The module supplies both the model, built from the scoped raw result, and the view.
    this.modelProvider = ScopedProvider.lazyOf(ModuleModelFactory.create(ComponentBuilder.getModule(builder), rawResultProvider));
    this.viewProvider = ScopedProvider.lazyOf(ModuleViewFactory.create(ComponentBuilder.getModule(builder)));
    this.retrofit2Provider = new Retrofit2Provider(ComponentBuilder.getComponent(builder));
    this.imageLoaderProvider = new ImageLoaderProvider(ComponentBuilder.getComponent(builder));
    this.appManagerProvider = new AppManagerProvider(ComponentBuilder.getComponent(builder));
    this.presenterProvider =
        ScopedProvider.lazyOf(
            AddRankPresenterFactory.create(modelProvider, viewProvider, retrofit2Provider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private AddRankActivity injectAddRankActivity(AddRankActivity instance) {
    // The presenter comes from the scoped provider chain, while the CountDownHelper is created new
    // on every inject call.
    InjectionHelper.injectPresenter(instance, presenterProvider.get());
    CountDownInjector.injectCountDownHelper(instance, new CountDownHelper());
    return instance;
  }

  @Override
  public void inject(AddRankActivity activity) {
    injectAddRankActivity(activity);
  }

  public static final class ComponentBuilder {
    private StateWrapper module;

    private AppComponent component;

    private ComponentBuilder() {}

    /**
     * Both the module and the AppComponent are required. A missing one fails with an
     * IllegalStateException naming its type, before any provider is built.
     */
    public AddRankComponent build() {
      if (module == null) {
        throw new IllegalStateException(StateWrapper.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddRankActivityComponent(this);
    }

    public ComponentBuilder setModule(StateWrapper module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ComponentBuilder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * initialize() reads the builder's values through these two static accessors.
     */
    public static AppComponent getComponent(ComponentBuilder builder) {
      return builder.component;
    }

    public static StateWrapper getModule(ComponentBuilder builder) {
      return builder.module;
    }
  }

  /**
   * Like the six provider classes below, get() asks the AppComponent again on every call and
   * passes the result through checkNotNullFromComponent with a fixed null-result message. Nothing
   * is cached between calls.
   */
  public static class BaseModel2Provider implements Provider<BaseModel2> {
    private final AppComponent appComponent;

    public BaseModel2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel2 get() {
      return Preconditions.checkNotNullFromComponent(appComponent.baseModel2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class BaseModelProvider implements Provider<BaseModel> {
    private final AppComponent appComponent;

    public BaseModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel get() {
      return Preconditions.checkNotNullFromComponent(appComponent.baseModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class Retrofit2Provider implements Provider<Retrofit2> {
    private final AppComponent appComponent;

    public Retrofit2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit2 get() {
      return Preconditions.checkNotNullFromComponent(appComponent.retrofit2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNullFromComponent(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
