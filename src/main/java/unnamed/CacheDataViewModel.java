package unnamed;

import android.app.Application;

import com.google.gson.Gson;

/** A model over the repository and the cache, built by CacheDataViewModelFactory. */
public class CacheDataViewModel extends BasePresenter<AppComponent2, CacheService> {

    private Gson gson;

    private Application application;

    public CacheDataViewModel(AppComponent2 repositoryManager, CacheService cache, Gson gson, Application application) {
        super(repositoryManager, cache);
        this.gson = gson;
        this.application = application;
    }
}
