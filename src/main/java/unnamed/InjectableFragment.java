/*
 * Base fragment that injects itself on attach and hands out its injected
 * DispatchingAndroidInjector so child fragments can be injected.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class InjectableFragment extends BaseFragment implements FragmentInjectorOwner {

    @Inject
    public DispatchingAndroidInjector<Fragment> childInjector;

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return childInjector;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);//在此调用,这样所有继承InjectableFragment的子类就都不用再调用了
        // Injection runs before super.onAttach, so injected fields are already set when the base
        // class's attach code runs.
        super.onAttach(context);
    }
}
