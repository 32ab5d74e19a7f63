/*
 * Provides OrderModel instances. It holds four providers and, on every get, builds a new
 * OrderModel from their values. create wraps the private constructor, taking arguments in the
 * model's order: base model, second base model, Gson, Application.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Makes OrderModel for DaggerOrderDetailComponent. */
public final class OrderModelFactory implements Provider<OrderModel> {
    private final Provider<BaseModel2> model;
    private final Provider<BaseModel> iModel;
    private final Provider<Gson> gson;
    private final Provider<Application> application;

    private OrderModelFactory(Provider<BaseModel2> model, Provider<BaseModel> iModel, Provider<Gson> gson, Provider<Application> application) {
        this.model = model;
        this.iModel = iModel;
        this.gson = gson;
        this.application = application;
    }

    public static OrderModelFactory create(Provider<BaseModel2> model, Provider<BaseModel> iModel, Provider<Gson> gson, Provider<Application> application) {
        return new OrderModelFactory(model, iModel, gson, application);
    }

    /**
     * Nothing is cached here, so each get returns a fresh OrderModel.
     */
    @Override
    public OrderModel get() {
        return new OrderModel(model.get(), iModel.get(), gson.get(), application.get());
    }
}
