/*
 * Base dialog fragment that injects itself through AndroidInjection when attached and exposes its
 * injected DispatchingAndroidInjector as the injector for its fragments.
 */
package unnamed;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;

import javax.inject.Inject;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

/**
 * 如果子类需要使用依赖注入,请继承此类
 */

public abstract class InjectableDialogFragment extends DialogFragment implements FragmentInjectorProvider {

    @Inject
    public DispatchingAndroidInjector<Fragment> injector;

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return injector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the rest of the
        // attach lifecycle.
        AndroidInjection.inject(this);
        super.onAttach(context);
    }


}
