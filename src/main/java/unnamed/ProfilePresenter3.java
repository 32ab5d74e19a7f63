/*
 * Presenter for the ProfileContract view that runs three model requests and reports each outcome
 * to the view. Each public method builds a subscription through a private helper and hands it to
 * addSubscription. Each helper runs its model call on the io scheduler and observes on the main
 * thread. Its RrsBaseDisposeSubscriber calls hideLoading from the error, failure and finally
 * callbacks. Callbacks reach the view and the Application through static accessors, and onDestroy
 * clears the injected references.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter3 extends BasePresenter2<ProfileContract.Model, ProfileContract.View> {

    private Retrofit2 repository;
    /**
     * Serves as the context for each subscriber and for the no-network string; callbacks read it
     * through getApplication.
     */
    private Application application;
    private ImageLoader router;
    private AppManager preferences;

    /**
     * Model and view go to the base class; the remaining four dependencies are kept here.
     */
    @Inject
    public ProfilePresenter3(ProfileContract.Model model, ProfileContract.View rootView, Retrofit2 repository, Application application, ImageLoader router, AppManager preferences) {
        super(model, rootView);

        this.repository = repository;
        this.application = application;
        this.router = router;
        this.preferences = preferences;
    }

    /**
     * Base cleanup runs before the injected references are dropped; getApplication returns null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.preferences = null;
        this.router = null;
        this.application = null;
    }

    /**
     * Sends object to model.getSettings and passes a successful result to onSendCodeResult.
     * subscribeWith returns the subscriber it was given, so the concrete RrsBaseDisposeSubscriber
     * type is kept as the return type.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> fetchSettings(JsonObject object) {
        // The model call runs on the io scheduler, and every callback runs on the main thread so
        // the view can be updated.
        return model.getSettings(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // The error, failure and finally callbacks all hide the loading indicator.
                    @Override
                    public void doError(Throwable e) {
                        ((ProfileContract.View) viewForSettingsError(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForSettingsFailure(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((ProfileContract.View) viewForSettingsFinally(ProfilePresenter3.this)).hideLoading();
                    }

                    // The no-network case only shows a toast and leaves hideLoading to the other
                    // callbacks.
                    @Override
                    public void doNoNet() {
                        ToastUtils.show(getApplication(ProfilePresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForSettingsSuccess(ProfilePresenter3.this)).onSendCodeResult(baseResultData);
                    }

                    // Only calls through to the base completion handling.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.getProfileInfo; a successful result goes to onVerifyCodeResult.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> fetchProfileInfo(JsonObject object) {
        return model.getProfileInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((ProfileContract.View) viewForProfileInfoError(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForProfileInfoFailure(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((ProfileContract.View) viewForProfileInfoFinally(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(getApplication(ProfilePresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForProfileInfoSuccess(ProfilePresenter3.this)).onVerifyCodeResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline over model.getTicket; a successful result goes to onModifyPwdResult.
     */
    private RrsBaseDisposeSubscriber<BaseResultData> fetchTicket(JsonObject object) {
        return model.getTicket(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((ProfileContract.View) viewForTicketError(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForTicketFailure(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((ProfileContract.View) viewForTicketFinally(ProfilePresenter3.this)).hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(getApplication(ProfilePresenter3.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        ((ProfileContract.View) viewForTicketSuccess(ProfilePresenter3.this)).onModifyPwdResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Lets the anonymous subscribers read the application field; returns null after onDestroy.
     */
    public static Application getApplication(ProfilePresenter3 presenter) {
        return presenter.application;
    }

    /**
     * Every viewFor* accessor returns the same view field; callers cast the IView result to
     * ProfileContract.View.
     */
    public static IView viewForProfileInfoSuccess(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSettingsFailure(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSettingsError(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSettingsFinally(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileInfoFailure(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileInfoError(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForProfileInfoFinally(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForTicketSuccess(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForTicketFailure(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForTicketError(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForTicketFinally(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    public static IView viewForSettingsSuccess(ProfilePresenter3 presenter) {
        return presenter.view;
    }

    /**
     * Starts the model.getSettings request at once, because subscribeWith subscribes immediately.
     */
    public void sendSmsCode(JsonObject object) {
        addSubscription(fetchSettings(object));
    }

    /**
     * Starts the model.getProfileInfo request and registers it.
     */
    public void verifyCode(JsonObject object) {
        addSubscription(fetchProfileInfo(object));
    }

    /**
     * Starts the model.getTicket request and registers it.
     */
    public void modifyPassword(JsonObject object) {
        addSubscription(fetchTicket(object));
    }
}
