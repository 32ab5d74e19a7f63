package unnamed;

/** Another name of ToastUtils; showMessage toasts. */
public class ActivityHelper extends ToastUtils {
    public static void showMessage(String message) {
        show(message);
    }
}
