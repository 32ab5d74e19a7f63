/*
 * Non-instantiable holder of one static method that turns six providers into a presenter provider.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** SetUpActivityComponent's factory of the settings presenter (support phone, version check, download). */
public final class FileDownloadPresenterFactory {
    private FileDownloadPresenterFactory() {
    }

    public static Provider<FileDownloadPresenter> create(Provider<DataContract.Presenter> model, Provider<DataContract.View2> view, Provider<Retrofit2> retrofit,
                                                         Provider<Application> app, Provider<ImageLoader> loader, Provider<AppManager> manager) {
        // The lambda calls every provider on each get(), so each call builds a new presenter from
        // fresh lookups.
        return () -> new FileDownloadPresenter(model.get(), view.get(), retrofit.get(), app.get(), loader.get(), manager.get());
    }
}
