package unnamed;

/** AddRankActivity's names for the add-card contract Results. */
public interface AddRankContract {
    interface View extends Results.State {
    }

    interface Model extends Results.Result {
    }
}
