package unnamed;

import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;

/**
 * Implemented by classes that provide an injector for {@link Fragment}s.
 */
public interface HasSupportFragmentInjector {

    /**
     * Returns an {@link AndroidInjector} for injecting fragments.
     */
    AndroidInjector<Fragment> supportFragmentInjector();

}
