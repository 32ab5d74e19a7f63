package unnamed;

/** Another name of ToastUtils. */
public class UiHelper extends ToastUtils {
}
