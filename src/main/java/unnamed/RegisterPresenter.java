/*
 * Sends each registration step through the inherited request helper, which runs the model's call
 * and hands the BaseResultData to the matching view method, showSendCodeResult or
 * showRegisterResult.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** RegisterActivity's presenter. */
@ActivityScope
public class RegisterPresenter extends AccountPresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View view, Application application) {
        super(model, view, application);
    }

    public void sendVerifyCode(JsonObject params) {
        request(model.sendRegisterVerifyCode(params), rootView::showSendCodeResult);
    }

    public void register(JsonObject params) {
        request(model.registerAccount(params), rootView::showRegisterResult);
    }
}
