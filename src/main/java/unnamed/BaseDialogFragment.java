package unnamed;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog fragments (SelectTimeDialog). */
public class BaseDialogFragment extends DialogFragment {
}
