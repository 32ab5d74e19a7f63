package unnamed;

import androidx.fragment.app.Fragment;

/** Base of the fragments that InjectableFragment builds on. */
public abstract class BaseFragment extends Fragment {
}
