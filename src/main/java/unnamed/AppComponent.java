package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;

/** The app-wide component; its accessors go by several names, each one binding. */
@Singleton
@Component(modules = GlobalModule.class)
public interface AppComponent extends AppComponentDependency, t42 {
    Application application();

    Application getApplication();

    Gson gson();

    Gson getGson();

    BaseModel2 baseModel2();

    BaseModel2 getBaseModel2();

    BaseModel2 apiService();

    BaseModel baseModel();

    BaseModel getBaseModel();

    Retrofit2 retrofit2();

    Retrofit2 retrofit();

    Retrofit2 getRetrofit();

    ImageLoader imageLoader();

    ImageLoader getImageLoader();

    AppManager appManager();

    AppManager getAppManager();
}
