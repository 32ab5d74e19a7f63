package unnamed;

/**
 * No-op defaults, so subclasses override only the events they need.
 */
public abstract class CallbackAdapter {

    public void onReady() {
    }

    public void onHostEvent(@x0 FragmentHost host) {
    }

    public void onErrorEvent(@x0 ErrorHolder errorHolder) {
    }
}
