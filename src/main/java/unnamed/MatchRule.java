package unnamed;

/**
 * Checks whether a {@link ConfigSource} is accepted and provides a
 * {@link ConfigSourceHandler}.
 */
public interface MatchRule {
    /**
     * May be null even when accepts returns true.
     */
    @Nullable
    ConfigSourceHandler getHandler();

    boolean accepts(@NonNull ConfigSource source);
}
