package unnamed;

/** The page whose view ViewModule provides. */
public interface PageContract {
    interface View extends ViewContract {
    }
}
