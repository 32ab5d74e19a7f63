package unnamed;

/** Another name of LogUtils2. */
public class LogPrinter extends LogUtils2 {
}
