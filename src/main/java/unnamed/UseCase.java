package unnamed;

/** One use of a camera, which a {@link UseCaseGroup} gathers. */
public abstract class UseCase {

    /** Listens to the changes of a use case. */
    public interface Listener {
    }
}
