package unnamed;

/** Handles the {@link ConfigSource}s that a {@link MatchRule} accepts. */
public interface ConfigSourceHandler {
}
