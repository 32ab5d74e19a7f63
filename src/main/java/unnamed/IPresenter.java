package unnamed;

/** What a screen calls on its presenter when it closes. */
public interface IPresenter {
    void onDestroy();
}
