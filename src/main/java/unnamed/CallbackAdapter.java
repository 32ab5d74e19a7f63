/*
 * Base callback whose three hooks are empty, so a subclass overrides only the events it handles.
 */
package unnamed;

public abstract class CallbackAdapter {

    public void onReady() {
    }

    public void onHostEvent(@NonNull FragmentHost host) {
    }

    public void onErrorEvent(@NonNull ErrorHolder errorHolder) {
    }
}
