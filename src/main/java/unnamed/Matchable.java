package unnamed;

/** Something that a {@link PermutationMatcher} can test against another item. */
public interface Matchable {
    boolean matches(@NonNull Matchable item);
}
