/*
 * Presenter that sends three kinds of requests through the model and routes each result back to
 * the view. Each public load method builds an RxJava chain and passes the returned subscriber to
 * addDispose, so it can be disposed together with the presenter. Success goes to showStatus,
 * showList or showDetail. The error, failure and finally callbacks all hide loading, and the
 * no-network callback shows a toast.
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
public class LoginPresenter extends BasePresenter2<ResultContract.Model,ResultContract.View2> {
    private AppManager cache;
    private Application application;
    private ImageLoader navigator;
    private Retrofit2 disposables;

    @Inject
    public LoginPresenter(ResultContract.Model model, ResultContract.View2 rootView
            , Retrofit2 disposables, Application application, ImageLoader navigator, AppManager cache) {
        super(model, rootView);
        this.disposables = disposables;
        this.application = application;
        this.navigator = navigator;
        this.cache = cache;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy(). The doNoNet callbacks read
        // application, so any callback arriving after this point would find it null.
        disposables = null;
        cache = null;
        navigator = null;
        application = null;
    }

    public void loadLoginData(JsonObject jsonObject) {
        // Each load method only wraps its request in addDispose. The pairing of model call and
        // view method is set in the private request methods below.
        addDispose(requestLoginData(jsonObject));
    }

    public void loadList(JsonObject jsonObject) {
        addDispose(requestRegisterData(jsonObject));
    }

    public void loadCodeData(JsonObject jsonObject) {
        addDispose(requestCodeData(jsonObject));
    }
    private RrsBaseDisposeSubscriber<BaseResultData> requestLoginData(JsonObject jsonObject) {


        // The model is cast to ResultContract.Model. subscribeOn(io) runs the request off the main
        // thread, and observeOn(mainThread) makes every callback below touch the view on the UI
        // thread. This path calls the model's loadList and delivers success to showStatus.
        return ((ResultContract.Model) model).loadList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).

                subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable ex) {
                        // An error only hides the loading indicator; no message reaches the view
                        // from here.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.showStatus(t);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        rootView.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // hideLoading is reached from doError, doFailure and here, so it can be
                        // called by more than one callback.
                        rootView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The no-network case shows a toast from a string resource and does not
                        // hide loading itself.
                        ToastUtils.showToast(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void onComplete() {
                        // Only delegates to the base class; no completion handling is added.
                        super.onComplete();

                    }
                });


    }


    private RrsBaseDisposeSubscriber<BaseResultData> requestRegisterData(JsonObject jsonObject) {


        // Same chain as requestLoginData, but it calls the model's submitData and delivers success
        // to showList.
        return ((ResultContract.Model) model).submitData(jsonObject)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).

                        subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                            @Override
                            public void doError(Throwable ex) {
                                rootView.hideLoading();
                            }

                            @Override
                            public void doSuccess(BaseResultData t) {
                                rootView.showList(t);
                            }

                            @Override
                            public void doFailure(BaseResultData baseResultData) {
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


                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }
                        });


    }
    private RrsBaseDisposeSubscriber<BaseResultData> requestCodeData(JsonObject jsonObject) {


        // Same chain again, calling the model's loadDetail and delivering success to showDetail.
        return ((ResultContract.Model) model).loadDetail(jsonObject)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).

                        subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                            @Override
                            public void doError(Throwable ex) {
                                rootView.hideLoading();
                            }

                            @Override
                            public void doSuccess(BaseResultData t) {
                                rootView.showDetail(t);
                            }

                            @Override
                            public void doFailure(BaseResultData baseResultData) {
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


                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }
                        });


    }


}
