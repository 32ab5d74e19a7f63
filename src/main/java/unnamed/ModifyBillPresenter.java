package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Sends a bill's changed fields and hands the answer to the screen. */
@ActivityScope
public class ModifyBillPresenter extends AccountPresenter<ModifyBillContract.Model, ModifyBillContract.ModifyBillView> {
    @Inject
    public ModifyBillPresenter(ModifyBillContract.Model model, ModifyBillContract.ModifyBillView rootView, Application application) {
        super(model, rootView, application);
    }

    public void modifyBill(JsonObject json) {
        request(model.modifyBillInfo(json), rootView::handleModifyResult);
    }
}
