package unnamed;

import dagger.Provides;

import dagger.Module;

/**
 * Supplies the view given at construction and binds WrapperModel as the model.
 */
@Module
public class ResultWrapper {
    private WrapperContract.View result;

    public ResultWrapper(WrapperContract.View result) {
        this.result = result;
    }

    @Provides
    @ActivityScope
    public WrapperContract.View getResult() {
        return result;
    }

    @Provides
    @ActivityScope
    public WrapperContract.Model toResult(WrapperModel result) {
        return result;
    }
}
