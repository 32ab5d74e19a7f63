/*
 * Keeps the launcher screen given at construction and provides that same instance to Dagger as the
 * LauncherView, once per activity scope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives LauncherActivity's presenter its view. */
@Module
public class LauncherModule {
    private final LauncherContract.LauncherView view;

    public LauncherModule(LauncherContract.LauncherView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LauncherContract.LauncherView provideView() {
        return view;
    }
}
