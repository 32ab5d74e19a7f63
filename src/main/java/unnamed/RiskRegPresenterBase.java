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
 * The request plumbing the hazardous-goods registration presenters share: a call runs on the io
 * scheduler and its answer reaches the given view method on the main thread; loading is hidden
 * when it ends.
 */
public abstract class RiskRegPresenterBase<M extends ModelContract, V extends zq0> extends BasePresenter2<M, V> {
    protected Application application;

    protected RiskRegPresenterBase(M model, V view, Application application) {
        super(model, view);
        this.application = application;
    }

    protected void request(ApiCall<BaseResultData> call, Consumer<BaseResultData> answer) {
        addSubscription(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        answer.accept(data);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                }));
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
