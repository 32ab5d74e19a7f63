package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component. Each type has one binding accessor (a component that depends on this one
 * sees each type once); the other names callers use are default methods over it, qualified so that
 * Dagger does not count them as second bindings.
 */
@Singleton
@Component(modules = GlobalModule.class)
public interface AppComponent extends AppComponentDependency {
    @Override
    Application application();

    @Override
    Gson gson();

    BaseModel2 baseModel2();

    BaseModel baseModel();

    Retrofit2 retrofit2();

    ImageLoader imageLoader();

    AppManager appManager();

    @Named("alias")
    default Application getApplication() {
        return application();
    }

    @Named("alias")
    default Gson getGson() {
        return gson();
    }

    @Named("alias")
    default BaseModel2 getBaseModel2() {
        return baseModel2();
    }

    @Named("alias")
    default BaseModel2 apiService() {
        return baseModel2();
    }

    @Named("alias")
    default BaseModel getBaseModel() {
        return baseModel();
    }

    @Named("alias")
    default Retrofit2 retrofit() {
        return retrofit2();
    }

    @Named("alias")
    default Retrofit2 getRetrofit() {
        return retrofit2();
    }

    @Named("alias")
    default ImageLoader getImageLoader() {
        return imageLoader();
    }

    @Named("alias")
    default AppManager getAppManager() {
        return appManager();
    }
}
