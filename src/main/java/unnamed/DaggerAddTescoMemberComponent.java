/*
 * Dagger component that injects an AddTescoMemberActivity using services exposed by an
 * AppComponent and objects from an AddTescoMemberModule. The Builder must receive both before
 * build, and the private constructor runs initialize once to wire every provider. Component-backed
 * delegating providers feed AddTescoMemberModel, which the module turns into the contract model.
 * The model, the module's view and more component services feed OrderPresenter3, which inject
 * hands to InjectionHelper together with the activity.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.AddTescoMemberActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaggerAddTescoMemberComponent implements AddTescoMemberComponent {
  /**
   * Every provider field is assigned only in initialize, and the assignments run in dependency
   * order.
   */
  private Provider<BaseModel2> baseModel2Provider;

  private Provider<BaseModel> baseModelProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AddTescoMemberModel> addTescoMemberModelProvider;

  private Provider<OilBuyContract.Model> firstPresenterProvider;

  private Provider<OilBuyContract.View2> secondPresenterProvider;

  private Provider<Retrofit2> retrofitProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OrderPresenter3> useCaseProvider;

  /**
   * Reached only through Builder.build, so builder.module and builder.component are both non-null
   * here.
   */
  private DaggerAddTescoMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four delegating providers are created first because the model factory below reads these
    // fields, and a field not yet assigned would pass null.
    this.baseModel2Provider = new DelegatingBaseModel2Provider(builder.component);
    this.baseModelProvider = new DelegatingBaseModelProvider(builder.component);
    this.gsonProvider = new DelegatingGsonProvider(builder.component);
    this.applicationProvider = new DelegatingApplicationProvider(builder.component);
    // The model factory receives providers, not values, so the AppComponent is consulted only when
    // the model is actually built.
    this.addTescoMemberModelProvider =
        ScopedProvider.lazyOf(
            AddTescoMemberModelFactory.create(
                baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));
    // Despite the field name, this supplies OilBuyContract.Model, built from
    // addTescoMemberModelProvider.
    this.firstPresenterProvider =
        ScopedProvider.lazyOf(
            ProvideAddTescoMemberModelFactory.create(builder.module, addTescoMemberModelProvider));
    // This supplies OilBuyContract.View2, taken from the module alone.
    this.secondPresenterProvider =
        ScopedProvider.lazyOf(
            ProvideAddTescoMemberViewFactory.create(builder.module));
    // These three must be assigned before useCaseProvider, whose factory call reads them along
    // with firstPresenterProvider, secondPresenterProvider and applicationProvider.
    this.retrofitProvider = new DelegatingRetrofitProvider(builder.component);
    this.imageLoaderProvider = new DelegatingImageLoaderProvider(builder.component);
    this.appManagerProvider = new DelegatingAppManagerProvider(builder.component);
    // OrderPresenter3 depends on the contract model, the view and four AppComponent services, and
    // it is the only object this component injects.
    this.useCaseProvider =
        ScopedProvider.lazyOf(
            OrderPresenter3Factory.create(
                firstPresenterProvider,
                secondPresenterProvider,
                retrofitProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddTescoMemberActivity activity) {
    injectActivity(activity);
  }

  private AddTescoMemberActivity injectActivity(AddTescoMemberActivity instance) {
    // Each inject call asks useCaseProvider for the presenter; whether repeated calls share one
    // instance depends on ScopedProvider.
    InjectionHelper.inject(instance, this.useCaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddTescoMemberModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Both setters reject null, so build fails only when a setter was never called; for example
     * builder().component(app).build() throws IllegalStateException naming AddTescoMemberModule.
     */
    public AddTescoMemberComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddTescoMemberModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddTescoMemberComponent(this);
    }

    public Builder module(AddTescoMemberModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each delegating provider asks the AppComponent on every get without caching, and
   * Preconditions.checkNotNull throws NullPointerException with the shown message if the component
   * returns null.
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

  /**
   * Same pattern as above, forwarding to the AppComponent's retrofit method.
   */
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
   * Last of the AppComponent-backed providers; it supplies AppManager to the presenter factory.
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
