package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/** Changing the phone: the old phone's code and its check, the captcha, the new phone's code, the change. */
@ActivityScope
public class ModifyPhonePresenter extends AccountPresenter<ModifyPhoneContract.Model, ModifyPhoneContract.View> {
    @Inject
    public ModifyPhonePresenter(ModifyPhoneContract.Model model, ModifyPhoneContract.View view, Application application) {
        super(model, view, application);
    }

    public void sendSmsCode(JsonObject params) {
        request(model.sendSmsCode(params), rootView::onSendCodeResult);
    }

    public void verifyOldPhone(JsonObject params) {
        request(model.verifyOldPhone(params), rootView::onVerifyOldPhoneResult);
    }

    /** The captcha image (Base64 text), read off the main thread and handed to the view whole. */
    public void loadCaptcha(String url, DownloadManager.ProgressListener listener) {
        addDispose(model.loadCaptcha(url, listener).subscribeOn(Schedulers.io())
                .map(body -> ResponseBody.create(body.contentType(), body.bytes()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rootView::onCaptchaLoaded, e -> ToastUtils.showToast("验证码获取失败")));
    }

    public void sendNewPhoneSmsCode(JsonObject params) {
        request(model.sendSmsCode(params), rootView::onSendCode2Result);
    }

    public void modifyPhone(JsonObject params) {
        request(model.modifyPhone(params), rootView::onModifyPhoneResult);
    }
}
