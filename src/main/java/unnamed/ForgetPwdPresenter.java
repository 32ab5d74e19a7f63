/*
 * Each method maps one reset step to a Model call and passes the reply to a View callback through
 * AccountPresenter's request helper; the captcha download uses its image helper instead. The
 * methods don't check each other, so the order of the steps is left to the view.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** ForgetPwdActivity's presenter. */
@ActivityScope
public class ForgetPwdPresenter extends AccountPresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    @Inject
    public ForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View view, Application application) {
        super(model, view, application);
    }

    public void verifyAccount(JsonObject params) {
        request(model.checkCustomAccount(params), rootView::onAccountVerified);
    }

    public void sendSmsCode(JsonObject params) {
        request(model.sendWebVerifyCode(params), rootView::onSmsCodeSent);
    }

    public void verifySmsCode(JsonObject params) {
        request(model.checkForgetPasswordVerifyCode(params), rootView::onSmsCodeVerified);
    }

    public void resetPassword(JsonObject params) {
        request(model.updateForgetPassword(params), rootView::onPasswordReset);
    }

    public void getAuthCode(String url, DownloadManager.ProgressListener listener) {
        // The listener goes with the URL to the model's download, so it hears the captcha's
        // progress.
        image(model.download(url, listener), rootView::showCaptcha);
    }
}
