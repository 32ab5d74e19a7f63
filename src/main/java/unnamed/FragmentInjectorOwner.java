package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Holds the injector for the fragments below it. */
public interface FragmentInjectorOwner {
    AndroidInjector<Fragment> fragmentInjector();
}
