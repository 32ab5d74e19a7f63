package unnamed;

/** Another name of the model base BasePresenter. */
public class BasePresenter3<S, C> extends BasePresenter<S, C> {
    public BasePresenter3(S repositoryManager, C cache) {
        super(repositoryManager, cache);
    }
}
