package unnamed;

import android.app.Application;

import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The request plumbing the hazardous-goods registration presenters share: requests go through
 * AccountPresenter.request; an upload's raw body reaches the given view method on the main thread.
 */
public abstract class RiskRegPresenterBase<M extends ModelContract, V extends IView> extends AccountPresenter<M, V> {
    protected RiskRegPresenterBase(M model, V view, Application application) {
        super(model, view, application);
    }

    /** An upload answers with a raw body, which the screen parses itself. */
    protected void upload(ApiCall<ResponseBody> call, Consumer<ResponseBody> answer) {
        addSubscription(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        answer.accept(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ToastUtils.show("图片有误，请重新上传！");
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                }));
    }
}
