/*
 * Supplies Dagger with app-wide objects: the Application given at construction, one Gson and one
 * AppManager per component, and several bindings that expose an object Dagger already builds under
 * a second type.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/** The app-wide bindings of AppComponent; the short and long names of one object share one instance. */
@Module
public class GlobalModule {
    private final Application application;

    public GlobalModule(Application application) {
        this.application = application;
    }

    @Provides
    Application application() {
        return application;
    }

    @Provides
    @Singleton
    Gson gson() {
        // Returns the static Gson of GsonUtils, so the injected Gson and direct GsonUtils calls
        // share one object.
        return GsonUtils.getGson();
    }

    @Provides
    @Singleton
    AppManager appManager() {
        return new AppManager(application);
    }

    /**
     * Each binding from here down returns its argument unchanged, so asking for the returned type
     * yields the same object Dagger made for the argument type. This compiles only because each
     * argument type is a subtype of its return type.
     */
    @Provides
    AppComponent2 appComponent2(BaseModel2 m) {
        return m;
    }

    @Provides
    CacheService cacheService(BaseModel m) {
        return m;
    }

    @Provides
    Scheduler3 scheduler3(Retrofit2 m) {
        return m;
    }

    @Provides
    SettingsStore settingsStore(ImageLoader m) {
        return m;
    }

    @Provides
    CacheManager cacheManager(AppManager m) {
        return m;
    }
}
