package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.base.RrsBaseDisposeSubscriber;
import com.sylaza.oilbuy.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends a bill's changed fields and hands the answer to the screen. */
@ActivityScope
public class ModifyBillPresenter extends BasePresenter2<ModifyBillContract.Model, ModifyBillContract.ModifyBillView> {
    private final Application application;

    @Inject
    public ModifyBillPresenter(ModifyBillContract.Model model, ModifyBillContract.ModifyBillView rootView, Application application) {
        super(model, rootView);
        this.application = application;
    }

    public void modifyBill(JsonObject json) {
        addDispose(model.modifyBillInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData t) {
                        rootView.hideLoading();
                        rootView.handleModifyResult(t);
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
                        ToastUtils.show(application.getString(R.string.str_no_network));
                    }
                }));
    }
}
