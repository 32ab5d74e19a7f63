package unnamed;

import android.app.Application;

import com.google.gson.Gson;

/** The model CacheStateViewModelFactory builds: a CacheDataViewModel over the same inputs. */
public class CacheStateViewModel extends CacheDataViewModel {

    public CacheStateViewModel(AppComponent2 repositoryManager, CacheService cache, Gson gson, Application application) {
        super(repositoryManager, cache, gson, application);
    }
}
