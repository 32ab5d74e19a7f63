/*
 * Forwards null checks to Dagger's Preconditions, which hand back the same reference or throw when
 * it is null.
 */
package unnamed;

/** The null checks the hand-written components call (Dagger's dagger.internal.Preconditions). */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return dagger.internal.Preconditions.checkNotNull(reference, message);
    }

    /**
     * Runs the same check as the two-argument form; only the name differs, to mark calls made from
     * components.
     */
    public static <T> T checkNotNullFromComponent(T reference, String message) {
        return dagger.internal.Preconditions.checkNotNull(reference, message);
    }
}
