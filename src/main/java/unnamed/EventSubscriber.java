/*
 * Callback with one method, which receives a BusEvent whose parameter is marked @Valid.
 */
package unnamed;

public interface EventSubscriber {
    void onEvent(@Valid BusEvent event);
}
