package unnamed;

import io.reactivex.FlowableSubscriber;

/**
 * A subscriber that reports whether it accepted an event.
 *
 * @param <T> the type of the event passing through
 */
public interface ObservableFilter<T> extends FlowableSubscriber<T> {
    /**
     * Returns whether the event matches.
     * @param event     the event to match
     * @return true if the event was accepted
     */
    boolean matches(T event);
}
