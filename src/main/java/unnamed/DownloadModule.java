package unnamed;

import javax.inject.Provider;

/** SetUpActivityComponent's factory of the view SetUpModule provides. */
public final class DownloadModule {
    private DownloadModule() {
    }

    public static Provider<DataContract.View2> provideDownloadManager(SetUpModule module) {
        return module::provideView;
    }
}
