package unnamed;

import android.app.Application;

import com.google.gson.Gson;

/** The app-wide component's accessors under the names some activity components use (see AppComponent). */
public interface AppComponentDependency {
    Application application();

    Gson gson();

    AppComponent2 repositoryManager();

    CacheService cacheService();

    Scheduler3 scheduler();

    SettingsStore settingsStore();

    CacheManager cacheManager();
}
