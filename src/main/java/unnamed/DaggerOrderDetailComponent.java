/*
 * Dagger component that builds an OrderDetailPresenter and injects it into OrderDetailActivity.
 * The builder needs both an OrderModule and an AppComponent. initialize then wires the providers
 * in dependency order. The nested provider classes read app-wide objects from AppComponent, and
 * DoubleCheck wrappers cache the model, the contract presenter, the view and the detail presenter
 * once per component. Injection takes the cached presenter and stores it on the activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.OrderDetailActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<BaseModel2> apiServiceProvider;

  private Provider<BaseModel> repositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderModel> modelProvider;

  private Provider<OrderContract.Presenter> orderModelProvider;

  private Provider<OrderContract.View2> orderViewProvider;

  private Provider<Retrofit2> httpProvider;

  private Provider<ImageLoader> dbProvider;

  private Provider<AppManager> sharedPrefsProvider;

  private Provider<OrderDetailPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any provider that takes it as an argument, for
   * example modelProvider before orderModelProvider.
   */
  private void initialize(final Builder builder) {
    // These providers backed by AppComponent do no caching; each get calls the component method
    // again.
    this.apiServiceProvider =
        new ApiProvider(builder.appComponent);
    this.repositoryProvider =
        new RepositoryProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes this a singleton per component: the first get builds the OrderModel and
    // later gets return that same instance.
    this.modelProvider =
        DoubleCheck.provider(OrderModelFactory.create(
            apiServiceProvider, repositoryProvider, gsonProvider, applicationProvider));
    this.orderModelProvider =
        DoubleCheck.provider(OrderPresenterFactory.create(builder.orderModule, modelProvider));
    // The view comes from OrderModule alone, with no input from AppComponent.
    this.orderViewProvider =
        DoubleCheck.provider(OrderViewFactory.create(builder.orderModule));
    this.httpProvider =
        new HttpProvider(builder.appComponent);
    this.dbProvider =
        new DbProvider(builder.appComponent);
    // Supplies the AppManager from appComponent.appManager(); dbProvider likewise supplies the
    // ImageLoader.
    this.sharedPrefsProvider =
        new PresenterProvider(builder.appComponent);
    // The detail presenter is built from the cached contract presenter and view, plus the
    // Retrofit2, Application, ImageLoader and AppManager providers, and is itself cached.
    this.presenterProvider =
        DoubleCheck.provider(OrderDetailPresenterFactory.create(
            orderModelProvider,
            orderViewProvider,
            httpProvider,
            applicationProvider,
            dbProvider,
            sharedPrefsProvider));
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // Every inject call on the same component gets the same presenter instance, because
    // presenterProvider is wrapped in DoubleCheck.
    InjectionHelper.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type; for example, calling
     * build without orderModule reports the OrderModule class name.
     */
    public OrderDetailComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // A null argument is rejected here at once with a NullPointerException, rather than later at
      // build time.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider holds the AppComponent and forwards get to one of its methods. If that
   * method returns null, it throws a NullPointerException with this message.
   */
  public static class PresenterProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    public PresenterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DbProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public DbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class HttpProvider implements Provider<Retrofit2> {
    private final AppComponent appComponent;

    public HttpProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit2 get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryProvider implements Provider<BaseModel> {
    private final AppComponent appComponent;

    public RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel get() {
      return Preconditions.checkNotNull(
          appComponent.baseModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApiProvider implements Provider<BaseModel2> {
    private final AppComponent appComponent;

    public ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel2 get() {
      return Preconditions.checkNotNull(
          appComponent.apiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
