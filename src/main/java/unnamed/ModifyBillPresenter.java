package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Saves a changed pickup bill. */
@ActivityScope
public class ModifyBillPresenter extends BasePresenter2<ModifyBillContract.Model, ModifyBillContract.ModifyBillView> {
    private final Application application;

    @Inject
    public ModifyBillPresenter(ModifyBillContract.Model model, ModifyBillContract.ModifyBillView view, Application application) {
        super(model, view);
        this.application = application;
    }

    public void modifyBill(JsonObject body) {
        addDisposable(OrderCalls.send(application, model.modifyBillInfo(body), view::handleModifyResult, view::hideLoading));
    }
}
