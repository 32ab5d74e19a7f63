package unnamed;

import android.app.Fragment;

/**
 * Supplies the injector for framework android.app.Fragment instances.
 */
public interface FragmentInjectorProvider {
    AndroidInjector<Fragment> fragmentInjector();
}
