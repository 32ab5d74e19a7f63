/*
 * Supplies the pay password screen's ProfilePresenter, building a new one from four providers on
 * each get().
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** DaggerSetPwdComponent's factory of the pay password model ProfilePresenter. */
public final class ProfilePresenterFactory {
    private ProfilePresenterFactory() {
    }

    public static Provider<ProfilePresenter> create(Provider<BaseModel2> a, Provider<BaseModel> b, Provider<Gson> gson, Provider<Application> app) {
        // The Gson and Application are passed straight to the constructor.
        return () -> new ProfilePresenter(a.get(), b.get(), gson.get(), app.get());
    }
}
