/*
 * Both requests go through the inherited request helper with a view callback: a loaded vehicle
 * reaches showCarDetail and a save's answer reaches onCarSaved. Model and view come from
 * AddorEditCarModule through AddorEditCarComponent.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/** The vehicle form: loads a stored vehicle and saves the form. */
@ActivityScope
public class AddorEditCarPresenter extends AccountPresenter<AddorEditCarContract.Model, AddorEditCarContract.View> {
    @Inject
    public AddorEditCarPresenter(AddorEditCarContract.Model model, AddorEditCarContract.View view, Application application) {
        super(model, view, application);
    }

    public void requestCarDetail(JsonObject params) {
        request(model.getCar(params), rootView::showCarDetail);
    }

    public void requestSave(JsonObject params) {
        request(model.saveCar(params), rootView::onCarSaved);
    }
}
