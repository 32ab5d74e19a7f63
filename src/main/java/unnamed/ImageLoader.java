package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide holder of the image loader; presenters and models only keep it. */
@Singleton
public class ImageLoader extends SettingsStore {
    @Inject
    public ImageLoader() {
    }
}
