/*
 * create() returns a Provider that builds a new AddRankPresenter on every get(), reading each of
 * the six providers at that moment; the contract's Model and View pass as the Results types they
 * extend.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** AddRankActivityComponent's factory of the add-card presenter. */
public final class AddRankPresenterFactory {
    private AddRankPresenterFactory() {
    }

    public static Provider<AddRankPresenter> create(Provider<AddRankContract.Model> model, Provider<AddRankContract.View> view, Provider<Retrofit2> retrofit,
                                                    Provider<Application> app, Provider<ImageLoader> loader, Provider<AppManager> manager) {
        return () -> new AddRankPresenter(model.get(), view.get(), retrofit.get(), app.get(), loader.get(), manager.get());
    }
}
