/*
 * Wires the login screen's actions to the account model. Each action hands a model call and a view
 * callback to the base class: request for the JSON calls, which reaches the view callback only on
 * success, and image for the captcha picture.
 */
package com.sylaza.oilbuy.mvp.presenter;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import unnamed.AccountPresenter;
import unnamed.ActivityScope;
import unnamed.DownloadManager;
import unnamed.LoginContract;

/** LoginActivity's presenter (unnamed.LoginPresenter is the bank-card list's). */
@ActivityScope
public class LoginPresenter extends AccountPresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View view, Application application) {
        super(model, view, application);
    }

    public void accountLogin(JsonObject params) {
        // The same request path serves account-and-password login, phone login and the SMS code.
        // Only the model call and the view method differ.
        request(model.login(params), rootView::onLoginResult);
    }

    public void phoneLogin(JsonObject params) {
        request(model.loginForPhone(params), rootView::onPhoneLoginResult);
    }

    public void getSmsCode(JsonObject params) {
        request(model.sendLoginVerifyCode(params), rootView::onVerCodeResult);
    }

    public void getCaptchaImage(String url, DownloadManager.ProgressListener listener) {
        // The listener receives download progress from the model's download client. The body
        // arrives through image, not request, so it is not checked as a result object.
        image(model.download(url, listener), rootView::onBodyReceived);
    }
}
