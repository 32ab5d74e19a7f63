/*
 * Builds and holds the object graph that injects the driver-registration screens. The Builder must
 * receive both an AppModule and an AppComponentDependency. build then runs initialize once, which
 * turns the dependency's accessors into providers and wraps the model, view and presenter
 * factories in caching providers. Both inject methods hand their activity the same DriverPresenter
 * from that cache, so the two screens share one presenter per component instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.AddDriverActivity;
import com.sylaza.oilbuy.mine.ui.activity.riskreg.DriverListActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Every field is assigned in initialize, which the constructor calls, so none is null once build
 * returns.
 */
public final class DriverRegComponentImpl implements DriverRegComponent {

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DriverContract.DriverView> callbackProvider;

  private Provider<AppComponent2> appComponent2Provider;

  private Provider<CacheService> cacheServiceProvider;

  private Provider<Scheduler3> scheduler3Provider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<DriverPresenter> injectorProvider;

  private Provider<ApiPresenter2> presenterProvider;

  private Provider<DriverContract.DriverModel> apiServiceProvider;

  /**
   * Private so the only way in is Builder.build, which has already checked that both inputs are
   * set.
   */
  private DriverRegComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory call reads providers assigned above it. ApiPresenter2
   * needs the four dependency providers, the driver model needs presenterProvider, and
   * DriverPresenter needs the model, the view and the later dependency providers. Moving a factory
   * above its inputs would hand it a null provider.
   */
  private void initialize(final Builder builder) {
    this.appComponent2Provider = new AppComponent2Provider(builder.component);
    this.cacheServiceProvider = new CacheServiceProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck makes the first get() create the object, and later calls return that same
    // instance for the life of this component.
    this.presenterProvider = DoubleCheck.provider(ApiPresenter2_Factory.create(appComponent2Provider, cacheServiceProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(AppModule_ProvideDriverModelFactory.create(builder.module, presenterProvider));
    this.callbackProvider = DoubleCheck.provider(AppModule_ProvideDriverViewFactory.create(builder.module));
    // These three are not wrapped, so each get() asks the dependency again.
    this.scheduler3Provider = new Scheduler3Provider(builder.component);
    this.settingsStoreProvider = new SettingsStoreProvider(builder.component);
    this.cacheManagerProvider = new CacheManagerProvider(builder.component);
    this.injectorProvider = DoubleCheck.provider(DriverPresenter_Factory.create(apiServiceProvider, callbackProvider, scheduler3Provider, applicationProvider, settingsStoreProvider, cacheManagerProvider));
  }

  /**
   * Delegates to a private helper that returns the activity; the return value is not used here.
   */
  @Override
  public void inject(AddDriverActivity activity) {
    injectAddDriverActivity(activity);
  }

  @Override
  public void inject(DriverListActivity activity) {
    injectDriverListActivity(activity);
  }

  private AddDriverActivity injectAddDriverActivity(AddDriverActivity instance) {
    // The first get() here creates the whole chain in order: ApiPresenter2, then the driver model,
    // the view, and finally the DriverPresenter. Later injections reuse that presenter.
    InjectionHelper.injectPresenter(instance, this.injectorProvider.get());
    return instance;
  }

  private DriverListActivity injectDriverListActivity(DriverListActivity instance) {
    InjectionHelper.injectPresenter(instance, this.injectorProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once through checkNotNull, so a field still unset in build always
   * means its setter was never called.
   */
  public static final class Builder {
    private AppModule module;

    private AppComponentDependency component;

    private Builder() {
    }

    public Builder setModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponentDependency component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either input is absent; the module
     * is checked first.
     */
    public DriverRegComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DriverRegComponentImpl(this);
    }
  }

  /**
   * Adapts one dependency accessor to a Provider, here repositoryManager(); the classes below
   * differ only in which accessor they call. Each get() throws NullPointerException with the shown
   * message if the accessor returns null.
   */
  public static class AppComponent2Provider implements Provider<AppComponent2> {
    private final AppComponentDependency component;

    public AppComponent2Provider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public AppComponent2 get() {      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheServiceProvider implements Provider<CacheService> {
    private final AppComponentDependency component;

    public CacheServiceProvider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public CacheService get() {      return Preconditions.checkNotNull(component.cacheService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    private final AppComponentDependency component;

    public GsonProvider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public Gson get() {      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponentDependency component;

    public ApplicationProvider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public Application get() {      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the dependency's scheduler() accessor.
   */
  public static class Scheduler3Provider implements Provider<Scheduler3> {
    private final AppComponentDependency component;

    public Scheduler3Provider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public Scheduler3 get() {      return Preconditions.checkNotNull(component.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SettingsStoreProvider implements Provider<SettingsStore> {
    private final AppComponentDependency component;

    public SettingsStoreProvider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public SettingsStore get() {      return Preconditions.checkNotNull(component.settingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheManagerProvider implements Provider<CacheManager> {
    private final AppComponentDependency component;

    public CacheManagerProvider(AppComponentDependency component) {      this.component = component;
    }

    @Override
    public CacheManager get() {      return Preconditions.checkNotNull(component.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
