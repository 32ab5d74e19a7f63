/*
 * Supplies the AndroidInjector used to inject framework android.app.Fragment instances.
 */
package unnamed;

import android.app.Fragment;
import dagger.android.AndroidInjector;

public interface FragmentInjectorProvider {
    AndroidInjector<Fragment> fragmentInjector();
}
