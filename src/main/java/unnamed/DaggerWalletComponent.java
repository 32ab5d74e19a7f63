/*
 * Dagger component that injects a WalletActivity from an AppComponent and a WalletModule. The
 * Builder requires both, then the constructor calls initialize once. Delegating providers forward
 * to AppComponent methods and feed WalletModel, which the module converts into
 * WalletContract.Model. The module also supplies WalletContract.View. These and further component
 * services build WalletPresenter, which inject passes with the activity to InjectionHelper.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.WalletActivity;

import javax.inject.Provider;

public final class DaggerWalletComponent implements WalletComponent {
  /**
   * All provider fields are set only inside initialize, in an order where each is assigned before
   * any factory that reads it.
   */
  private Provider<BaseModel2> baseModel2Provider;

  private Provider<BaseModel> baseModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<WalletModel> walletModelProvider;

  private Provider<WalletContract.Model> firstPresenterProvider;

  private Provider<WalletContract.View> secondPresenterProvider;

  private Provider<Retrofit2> retrofitProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<WalletPresenter> useCaseProvider;

  /**
   * Private, so instances come only from Builder.build after it has checked both inputs.
   */
  private DaggerWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because WalletModelFactory.create below reads these four fields, and any
    // still unassigned would be passed as null.
    this.baseModel2Provider = new DelegatingBaseModel2Provider(builder.component);
    this.baseModelProvider = new DelegatingBaseModelProvider(builder.component);
    this.gsonProvider = new DelegatingGsonProvider(builder.component);
    this.applicationProvider = new DelegatingApplicationProvider(builder.component);
    // Passing providers rather than values defers the AppComponent lookups until the wallet model
    // is built.
    this.walletModelProvider =
        ScopedProvider.lazyOf(
            WalletModelFactory.create(
                baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));
    // Despite its name, this field supplies WalletContract.Model, derived from the module and
    // walletModelProvider.
    this.firstPresenterProvider =
        ScopedProvider.lazyOf(
            ProvideWalletModelFactory.create(builder.module, walletModelProvider));
    // Supplies WalletContract.View from the module alone, with no AppComponent dependency.
    this.secondPresenterProvider =
        ScopedProvider.lazyOf(
            ProvideWalletViewFactory.create(builder.module));
    // Must precede useCaseProvider, which takes these providers as arguments.
    this.retrofitProvider = new DelegatingRetrofitProvider(builder.component);
    this.imageLoaderProvider = new DelegatingImageLoaderProvider(builder.component);
    this.appManagerProvider = new DelegatingAppManagerProvider(builder.component);
    // WalletPresenter gets the model, the view, Retrofit2, Application, ImageLoader and
    // AppManager, and it is the one object handed to the activity.
    this.useCaseProvider =
        ScopedProvider.lazyOf(
            WalletPresenterFactory.create(
                firstPresenterProvider,
                secondPresenterProvider,
                retrofitProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(WalletActivity activity) {
    injectActivity(activity);
  }

  private WalletActivity injectActivity(WalletActivity instance) {
    // Obtains the presenter from useCaseProvider on each inject call; sharing across calls depends
    // on ScopedProvider.
    InjectionHelper.inject(instance, this.useCaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private WalletModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Setters already reject null, so these checks catch only a setter that was never called;
     * omitting module(...) throws IllegalStateException naming WalletModule.
     */
    public WalletComponent build() {
      if (module == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder module(WalletModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Every delegating provider forwards to the AppComponent on each get and throws
   * NullPointerException via checkNotNull if the result is null.
   */
  public static class DelegatingBaseModel2Provider implements Provider<BaseModel2> {
    private final AppComponent component;

    public DelegatingBaseModel2Provider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BaseModel2 get() {
      return Preconditions.checkNotNull(
          component.baseModel2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DelegatingBaseModelProvider implements Provider<BaseModel> {
    private final AppComponent component;

    public DelegatingBaseModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BaseModel get() {
      return Preconditions.checkNotNull(
          component.baseModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DelegatingGsonProvider implements Provider<Gson> {
    private final AppComponent component;

    public DelegatingGsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DelegatingApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    public DelegatingApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DelegatingRetrofitProvider implements Provider<Retrofit2> {
    private final AppComponent component;

    public DelegatingRetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit2 get() {
      return Preconditions.checkNotNull(
          component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DelegatingImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    public DelegatingImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppManager to WalletPresenterFactory by forwarding to the AppComponent.
   */
  public static class DelegatingAppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    public DelegatingAppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
