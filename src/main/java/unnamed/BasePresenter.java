package unnamed;

/** Model base: holds the app-wide service manager and cache (the models call RetrofitClient). */
public class BasePresenter<S, C> implements ModelContract {
    protected S mRepositoryManager;
    protected C mCache;

    public BasePresenter(S repositoryManager, C cache) {
        this.mRepositoryManager = repositoryManager;
        this.mCache = cache;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
        mCache = null;
    }
}
