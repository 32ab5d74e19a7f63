package unnamed;

/** Identifies something by a value; equal values give equal identifiers. */
public abstract class Identifier {

    @NonNull
    public static Identifier of(@NonNull Object value) {
        return new ValueIdentifier(value);
    }

    @NonNull
    public abstract Object value();
}
