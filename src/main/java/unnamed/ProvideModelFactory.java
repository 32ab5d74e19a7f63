/*
 * Provides CreateBillContract.Model by fetching a CreateBillModel and passing it through
 * ResultWrapper.toResult on each get().
 */
package unnamed;

import javax.inject.Provider;

/** ResultWrapper's model binding for DaggerCreateBillComponent. */
public final class ProvideModelFactory implements Provider<CreateBillContract.Model> {
    private final ResultWrapper module;
    private final Provider<CreateBillModel> model;

    private ProvideModelFactory(ResultWrapper module, Provider<CreateBillModel> model) {
        this.module = module;
        this.model = model;
    }

    /**
     * Stores the module and the model provider but resolves neither until get() is called.
     */
    public static ProvideModelFactory create(ResultWrapper module, Provider<CreateBillModel> model) {
        return new ProvideModelFactory(module, model);
    }

    @Override
    public CreateBillContract.Model get() {
        return module.toResult(model.get());
    }
}
