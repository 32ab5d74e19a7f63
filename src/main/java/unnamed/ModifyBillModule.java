/*
 * Provides the bill screen given at construction as the view and the injected ModifyBillModel as
 * the model, each once per activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyBillModule {
    private final ModifyBillContract.ModifyBillView view;

    public ModifyBillModule(ModifyBillContract.ModifyBillView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyBillContract.ModifyBillView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ModifyBillContract.Model provideModel(ModifyBillModel model) {
        return model;
    }
}
