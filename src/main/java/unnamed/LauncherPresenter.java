package unnamed;

import javax.inject.Inject;

/** LauncherActivity's presenter. The launcher asks the server nothing, so it holds only its view. */
@ActivityScope
public class LauncherPresenter extends BasePresenter2<ModelContract, LauncherContract.LauncherView> {
    @Inject
    public LauncherPresenter(LauncherContract.LauncherView view) {
        super(new ModelContract() {
        }, view);
    }
}
