package unnamed;

/** The model side of every screen contract. */
public interface ModelContract extends IPresenter {
    @Override
    default void onDestroy() {
    }
}
