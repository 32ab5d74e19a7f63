/*
 * Provider that builds a CreateBillModel from four other providers, asking each for its value only
 * when get() runs.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Makes CreateBillModel for DaggerCreateBillComponent. */
public final class CreateBillModelFactory implements Provider<CreateBillModel> {
    private final Provider<BaseModel2> model;
    private final Provider<BaseModel> iModel;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private CreateBillModelFactory(Provider<BaseModel2> model, Provider<BaseModel> iModel, Provider<Gson> gson, Provider<Application> application) {
        this.model = model;
        this.iModel = iModel;
        this.gson = gson;
        this.application = application;
    }

    /**
     * The constructor is private, so this is the only way to obtain a factory.
     */
    public static CreateBillModelFactory create(Provider<BaseModel2> model, Provider<BaseModel> iModel, Provider<Gson> gson, Provider<Application> application) {
        return new CreateBillModelFactory(model, iModel, gson, application);
    }

    /**
     * Nothing is cached here: each get() builds a new model, so keeping one per activity is up to
     * whatever wraps this provider.
     */
    @Override
    public CreateBillModel get() {
        return new CreateBillModel(model.get(), iModel.get(), gson.get(), application.get());
    }
}
