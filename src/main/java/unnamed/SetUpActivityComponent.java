/*
 * Dagger component for SetUpActivity. The Builder collects an AppComponent and a SetUpModule,
 * initialize wires every provider once, and inject puts a FileDownloadPresenter into the activity.
 * App-wide objects come from small adapter classes that call AppComponent and reject null. The car
 * presenter, the contract presenter, the contract view and the download presenter are wrapped with
 * ScopedProvider.lazyOf.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;

import javax.inject.Provider;

public final class SetUpActivityComponent implements ActivityComponent {
  private Provider<BaseModel> baseModelProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<BaseModel2> baseModel2Provider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Retrofit2> retrofitProvider;

  /**
   * Built from the four app-level models and passed on to presenterProvider.
   */
  private Provider<CarPresenter> carPresenterProvider;

  /** DataContract.Presenter */
  private Provider<DataContract.Presenter> presenterProvider;

  /** DataContract.View2 */
  private Provider<DataContract.View2> viewProvider;

  /**
   * Top of the graph and the only provider that inject reads.
   */
  private Provider<FileDownloadPresenter> setUpPresenterProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked both inputs.
   */
  private SetUpActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later statement passes it along, for
   * example carPresenterProvider before presenterProvider, and every input before
   * setUpPresenterProvider. Otherwise a null field would be handed on.
   */
  private void initialize(final Builder builder) {

    this.baseModel2Provider = new BaseModel2Provider(builder.appComponent);

    this.baseModelProvider = new BaseModelProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.carPresenterProvider = ScopedProvider.lazyOf(CarPresenterFactory.create(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));

    // Needs setUpModule and the carPresenterProvider assigned just above.
    this.presenterProvider = ScopedProvider.lazyOf(ManagerModule.provideManager(builder.setUpModule, carPresenterProvider));

    this.viewProvider = ScopedProvider.lazyOf(DownloadModule.provideDownloadManager(builder.setUpModule));

    // These three adapters feed only the download presenter, so they just need to precede its
    // statement below.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Combines the contract presenter and view with four app-level services, passed as six
    // providers in this order.
    this.setUpPresenterProvider =
        ScopedProvider.lazyOf(FileDownloadPresenterFactory.create(presenterProvider, viewProvider, retrofitProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SetUpActivity activity) {
    injectSetUpActivity(activity);
  }

  /**
   * Reads setUpPresenterProvider once per injection, sets the activity's presenter and returns the
   * same activity.
   */
  private SetUpActivity injectSetUpActivity(SetUpActivity instance) {
    SetUpActivity_MembersInjector.injectPresenter(instance, setUpPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once; build then fails with IllegalStateException naming whichever
   * input was never set, checking SetUpModule first.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private SetUpModule setUpModule;

    private Builder() {}

    public ActivityComponent build() {
      if (setUpModule == null) {
        throw new IllegalStateException(SetUpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetUpActivityComponent(this);
    }

    public Builder setUpModule(SetUpModule setUpModule) {
      this.setUpModule = Preconditions.checkNotNull(setUpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Adapts AppComponent.baseModel2 to a Provider. Each get calls the component again and throws
   * NullPointerException with this message if it returns null.
   */
  public static class BaseModel2Provider implements Provider<BaseModel2> {
    private final AppComponent appComponent;

    public BaseModel2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel2 get() {
      return Preconditions.checkNotNull(
          appComponent.baseModel2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as BaseModel2Provider, reading baseModel.
   */
  public static class BaseModelProvider implements Provider<BaseModel> {
    private final AppComponent appComponent;

    public BaseModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseModel get() {
      return Preconditions.checkNotNull(
          appComponent.baseModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading gson.
   */
  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading application; this adapter feeds both the car presenter and the download
   * presenter.
   */
  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading imageLoader.
   */
  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading appManager.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading retrofit.
   */
  public static class RetrofitProvider implements Provider<Retrofit2> {
    private final AppComponent appComponent;

    public RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit2 get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
