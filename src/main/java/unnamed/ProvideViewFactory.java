/*
 * Provides the CreateBillContract view by calling ResultWrapper.getResult on every get(). The
 * module is kept from create, and nothing is cached.
 */
package unnamed;

import javax.inject.Provider;

/** ResultWrapper's view binding for DaggerCreateBillComponent. */
public final class ProvideViewFactory implements Provider<CreateBillContract.View> {
    private final ResultWrapper module;

    private ProvideViewFactory(ResultWrapper module) {
        this.module = module;
    }

    public static ProvideViewFactory create(ResultWrapper module) {
        return new ProvideViewFactory(module);
    }

    @Override
    public CreateBillContract.View get() {
        return module.getResult();
    }
}
