/*
 * A subclass of RxPermissions that only passes the activity on to its constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Another name of RxPermissions. */
public class PermissionRequester extends RxPermissions {
    public PermissionRequester(FragmentActivity activity) {
        super(activity);
    }
}
