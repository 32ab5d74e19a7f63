package unnamed;

/** Types of stored values. */
public class DataType {
    public enum Kind {
        long_type, String_type
    }
}
