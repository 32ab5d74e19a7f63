package unnamed;

/** Logs one object (checkNotNull also insists it is there, as CheckUtils does). */
public class LogUtils2 {
    public static void i(Object o) {
        LogUtils.i(null, o);
    }

    public static void log(Object o) {
        i(o);
    }

    public static void info(Object o) {
        i(o);
    }

    public static void logInfo(Object o) {
        i(o);
    }

    public static void show(Object o) {
        i(o);
    }

    public static <T> T checkNotNull(T o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }
}
