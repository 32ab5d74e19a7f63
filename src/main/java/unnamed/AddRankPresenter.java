/*
 * Each public method hands one model call and the matching view callback to the inherited request
 * helper, so all six requests (bank, province, city, branch, code, card save) share one path.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** Adding a bank card: each call's answer goes to the matching view callback. */
@ActivityScope
public class AddRankPresenter extends AccountPresenter<Results.Result, Results.State> {
    @Inject
    public AddRankPresenter(Results.Result model, Results.State view, Retrofit2 retrofit, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view, application);
    }

    public void getBankList(JsonObject params) {
        // The method reference reads rootView when the request is made, so a null view throws here
        // rather than when the answer arrives.
        request(model.getBankList(params), rootView::onBankListResult);
    }

    public void getProvinceList(JsonObject params) {
        request(model.getProvinceList(params), rootView::onProvinceListResult);
    }

    public void getCityList(JsonObject params) {
        request(model.getCityList(params), rootView::onCityListResult);
    }

    public void getBranchList(JsonObject params) {
        request(model.getBranchList(params), rootView::onBranchListResult);
    }

    public void sendCode(JsonObject params) {
        request(model.sendCode(params), rootView::onSendCodeResult);
    }

    public void addBankCard(JsonObject params) {
        request(model.addBankCard(params), rootView::onAddBankCardResult);
    }
}
