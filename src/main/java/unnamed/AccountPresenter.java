package unnamed;

import android.app.Application;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Base of the login, register and reset-password presenters: a request runs on the io scheduler
 * and its answer reaches the view on the main thread; the loading dialog closes when it ends.
 */
public abstract class AccountPresenter<M extends ModelContract, V extends IView> extends BasePresenter2<M, V> {
    protected Application application;

    protected AccountPresenter(M model, V view, Application application) {
        super(model, view);
        this.application = application;
    }

    protected void request(ApiCall<BaseResultData> call, Consumer<BaseResultData> onAnswer) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.hideLoading();
                        onAnswer.accept(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.showToast(application.getString(R.string.str_no_network));
                    }
                }));
    }

    /** A captcha image: the raw body goes to the view on the main thread. */
    protected void image(ApiCall<ResponseBody> call, Consumer<ResponseBody> onBody) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onBody::accept, e -> ToastUtils.showToast("验证码获取失败")));
    }
}
