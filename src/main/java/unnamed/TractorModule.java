package unnamed;

import dagger.Module;
import dagger.Provides;

/** The tractor screens' module: the screen as view, RequestPresenter (the WHPTruck calls) as model. */
@Module
public class TractorModule {
    private final ApiContract.View2 view;

    public TractorModule(ApiContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApiContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApiContract.Presenter provideModel(RequestPresenter model) {
        return model;
    }
}
