package unnamed;

/** Insists a value is there (NullPointerException otherwise). */
public class CheckUtils {
    public static <T> T checkNotNull(T value) {
        return LogUtils2.checkNotNull(value);
    }
}
