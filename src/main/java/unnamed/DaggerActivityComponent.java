/*
 * Hand-wired injector that assembles the presenter for LongContractActivity from an ActivityModule
 * and an AppComponent. The Builder must receive both before build. initialize then creates one
 * Provider per dependency: the nested classes read shared objects from the AppComponent, and the
 * module-based factories are wrapped with ScopedProvider.lazyOf. inject hands the presenter from
 * this chain to the activity through InjectionHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.LongContractActivity;

import javax.inject.Provider;

public final class DaggerActivityComponent implements LongContractComponent {
  /**
   * Named repositoryProvider but typed as a CarsPresenter provider; RepositoryFactory2 fills it.
   */
  private Provider<CarsPresenter> repositoryProvider;

  private Provider<MvpModule.ContractFactory> contractFactoryProvider;

  private Provider<MvpModule.ContractService> contractServiceProvider;

  private Provider<ActivityPresenter> presenterProvider;
  private Provider<BaseModel2> baseModel2Provider;

  private Provider<BaseModel> baseModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<Retrofit2> retrofitProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> settingsProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by value into the factories below it, so it must be
   * assigned first. Moving the presenter line above retrofitProvider, for example, would hand the
   * presenter factory a null.
   */
  private void initialize(final Builder builder) {
    this.baseModel2Provider = new BaseModel2Provider(Builder.getComponent(builder));
    this.baseModelProvider = new ServiceProvider(Builder.getComponent(builder));
    this.gsonProvider = new GsonProvider(Builder.getComponent(builder));
    this.applicationProvider = new ApplicationProvider(Builder.getComponent(builder));
    // The repository is built from four component-backed providers and feeds the contract factory
    // on the next line.
    this.repositoryProvider = ScopedProvider.lazyOf(RepositoryFactory2.provideRepository(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));
    this.contractFactoryProvider =
        ScopedProvider.lazyOf(ModelFactory.provideContractFactory(Builder.getModule(builder), repositoryProvider));
    // The contract service depends only on the module.
    this.contractServiceProvider =
        ScopedProvider.lazyOf(ServiceFactory2.provideContractService(Builder.getModule(builder)));
    this.retrofitProvider = new RetrofitProvider(Builder.getComponent(builder));
    this.imageLoaderProvider = new ImageLoaderProvider(Builder.getComponent(builder));
    this.settingsProvider = new SettingsProvider(Builder.getComponent(builder));
    // Built last because it consumes six providers assigned above, including applicationProvider,
    // which the repository also uses.
    this.presenterProvider =
        ScopedProvider.lazyOf(PresenterFactory2.providePresenter(contractFactoryProvider, contractServiceProvider, retrofitProvider, applicationProvider, imageLoaderProvider, settingsProvider));
  }

  private LongContractActivity injectLongContractActivity(LongContractActivity instance) {
    // The presenter is requested at injection time, not when the component is constructed.
    InjectionHelper.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LongContractActivity activity) {
    injectLongContractActivity(activity);
  }

  public static final class Builder {
    private ActivityModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * initialize reads the builder's settings through these static accessors.
     */
    public static AppComponent getComponent(Builder builder) {
      return builder.component;
    }

    public static ActivityModule getModule(Builder builder) {
      return builder.module;
    }

    /**
     * Both setters must be called first; a missing module or component throws
     * IllegalStateException naming the missing type.
     */
    public LongContractComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder module(ActivityModule module) {
      // The argument goes through Preconditions.checkNotNull before it is stored, so build's null
      // checks are left to catch setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  public static class BaseModel2Provider implements Provider<BaseModel2> {
    private final AppComponent component;

    public BaseModel2Provider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BaseModel2 get() {
      return Preconditions.checkNotNull(component.getBaseModel2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies BaseModel through getBaseModel; the field holding it is baseModelProvider.
   */
  public static class ServiceProvider implements Provider<BaseModel> {
    private final AppComponent component;

    public ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BaseModel get() {
      return Preconditions.checkNotNull(component.getBaseModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the component's Retrofit2, which the presenter factory receives.
   */
  public static class RetrofitProvider implements Provider<Retrofit2> {
    private final AppComponent component;

    public RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit2 get() {
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs settingsProvider, yet what it returns is the AppManager from getAppManager.
   */
  public static class SettingsProvider implements Provider<AppManager> {
    private final AppComponent component;

    public SettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
