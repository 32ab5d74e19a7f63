package unnamed;

/** Hears what a circle socket does. */
public interface CircleSocketListener {
    void onEditReady();

    void onDisconnect();

    void onError();
}
