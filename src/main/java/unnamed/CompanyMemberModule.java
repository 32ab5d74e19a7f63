/*
 * Provides the view instance given at construction, and binds UserContract.Presenter to
 * UserPresenter. Both are activity-scoped, so each component makes one of each.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the company list its view and model. */
@Module
public class CompanyMemberModule {
    private final CompanyMemberContract.View view;

    public CompanyMemberModule(CompanyMemberContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompanyMemberContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    UserContract.Presenter provideModel(UserPresenter model) {
        return model;
    }
}
