/*
 * Dagger module that supplies the CreateBillContract.View passed to its constructor, and binds the
 * Model to the injected CreateBillModel, both in ActivityScope.
 */
package unnamed;

import dagger.Provides;

import dagger.Module;
import dagger.Provides;

@Module
public class ResultWrapper {
    private CreateBillContract.View result;

    public ResultWrapper(CreateBillContract.View result) {
        this.result = result;
    }

    @Provides
    @ActivityScope
    public CreateBillContract.View getResult() {
        return result;
    }

    @Provides
    @ActivityScope
    public CreateBillContract.Model toResult(CreateBillModel result) {
        return result;
    }
}
