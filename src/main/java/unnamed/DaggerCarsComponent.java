/*
 * Dagger component that injects CarsActivity with a presenter. The builder collects a CarsModule
 * and an AppComponent, and initialize wires a provider graph from them in dependency order. First
 * come adapters over AppComponent methods, then scoped factories for the cars model and for the
 * module's model and view. Last comes the presenter, which consumes six of those providers.
 * injectCarsActivity reads only presenterProvider, so the other providers are reached through the
 * presenter factory.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.sylaza.oilbuy.mine.ui.activity.CarsActivity;

import javax.inject.Provider;

public final class DaggerCarsComponent implements CarsComponent {
	private Provider<BaseModel2> baseModel2Provider;
	private Provider<BaseModel> baseModelProvider;
	private Provider<Gson> gsonProvider;
	private Provider<Application> applicationProvider;
	/**
	 * The scoped providers are wrapped by ScopedProvider.lazyOf, so each builds its value once per
	 * component and returns that same instance afterwards.
	 */
	private Provider<CarsModel> carsModelProvider;
	private Provider<CarsContract.Model> modelProvider;
	private Provider<CarsContract.View2> viewProvider;
	private Provider<Retrofit2> retrofit2Provider;
	private Provider<ImageLoader> imageLoaderProvider;
	private Provider<AppManager> appManagerProvider; 
	private Provider<ResultPresenter> presenterProvider; 

	private DaggerCarsComponent(ComponentBuilder builder) {  
		initialize(builder);
	}
	
	public static ComponentBuilder builder() {  
		return new ComponentBuilder();
	}


	/**
	 * Each provider is created before any provider it is passed to, since factories receive the
	 * provider objects at creation; for example, carsModelProvider must exist before
	 * modelProvider.
	 */
	private void initialize(final ComponentBuilder builder) {
    this.baseModel2Provider = new BaseModel2Provider(ComponentBuilder.getAppComponent(builder));
    this.baseModelProvider = new BaseModelProvider(ComponentBuilder.getAppComponent(builder));
    this.gsonProvider = new GsonProvider(ComponentBuilder.getAppComponent(builder));
    this.applicationProvider = new ApplicationProvider(ComponentBuilder.getAppComponent(builder));
    this.carsModelProvider = ScopedProvider.lazyOf(CarsModelFactory.create(baseModel2Provider, baseModelProvider, gsonProvider, applicationProvider));
    // Module factories read the CarsModule held by the builder; viewProvider needs only the
    // module.
    this.modelProvider = ScopedProvider.lazyOf(CarsModuleModelFactory.create(ComponentBuilder.getModule(builder), carsModelProvider));
    this.viewProvider = ScopedProvider.lazyOf(CarsModuleViewFactory.create(ComponentBuilder.getModule(builder)));
    this.retrofit2Provider = new Retrofit2Provider(ComponentBuilder.getAppComponent(builder));
    this.imageLoaderProvider = new ImageLoaderProvider(ComponentBuilder.getAppComponent(builder));
    this.appManagerProvider = new AppManagerProvider(ComponentBuilder.getAppComponent(builder));
    // Being scoped, the presenter is created on the first inject, and the same instance goes to
    // every later activity injected by this component.
    this.presenterProvider = ScopedProvider.lazyOf(ResultPresenterFactory.create(modelProvider, viewProvider, retrofit2Provider, applicationProvider, imageLoaderProvider, appManagerProvider));
	}
	
	
	

	/**
	 * The only injection entry point; it delegates to injectCarsActivity and discards its return
	 * value.
	 */
	@Override
	public void inject(CarsActivity activity) {
		injectCarsActivity(activity);
	} 
	
	
	/**
	 * Hands the activity and the scoped presenter to InjectionHelper.injectPresenter, then returns
	 * the same activity.
	 */
	private CarsActivity injectCarsActivity(CarsActivity instance) {
		InjectionHelper.injectPresenter(instance, presenterProvider.get());
		return instance;
	}
	

  /**
   * Both setters must be called before build, which otherwise throws IllegalStateException naming
   * the missing type; each setter passes its argument through Preconditions.checkNotNull.
   */
  public static final class ComponentBuilder {
    private CarsModule module;

    private AppComponent appComponent;

    private ComponentBuilder() {
    }

    public CarsComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarsComponent(this);
    }

    public ComponentBuilder carsModule(CarsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    
    /**
     * Static accessors let the component read the builder's private fields during initialize.
     */
    public static AppComponent getAppComponent(ComponentBuilder builder){
    	return builder.appComponent;
    }
    
    public static CarsModule getModule(ComponentBuilder builder){
    	return builder.module;
    }
  }

	/**
	 * Each adapter of this kind asks AppComponent afresh on every get, without caching, and passes
	 * the result through Preconditions.checkNotNull with the message shown.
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
