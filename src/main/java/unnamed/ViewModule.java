package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides the page's view, given when the module is made. */
@Module
public class ViewModule {
    private final PageContract.View view;

    public ViewModule(PageContract.View view) {
        this.view = view;
    }

    @Provides
    PageContract.View provideView() {
        return view;
    }
}
