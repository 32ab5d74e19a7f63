/*
 * Presenter for setting the pay password: each method sends one model request through the base
 * class's request helper and routes the result to one view callback.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

/** Setting the pay password: the SMS code, then the password. */
@ActivityScope
public class SetPwdPresenter extends AccountPresenter<PasswordContract.Presenter, PasswordContract.View2> {
    public SetPwdPresenter(PasswordContract.Presenter model, PasswordContract.View2 view, Retrofit2 retrofit, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view, application);
    }

    /**
     * The verify-code request goes to model.verifyPassword, and its result to showVerifyResult.
     */
    public void getVerifyCode(JsonObject params) {
        request(model.verifyPassword(params), rootView::showVerifyResult);
    }

    public void setPayPassword(JsonObject params) {
        request(model.setPassword(params), rootView::showSetPasswordResult);
    }
}
