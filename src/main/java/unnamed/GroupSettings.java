package unnamed;

/** Settings shared by the use cases of a {@link UseCaseGroup}. */
public final class GroupSettings {
}
