package unnamed;

/**
 * A queue that takes items by offer, or swaps one item for another by replace.
 *
 * @param <T> the element type
 */
public interface Queue<T> {
    boolean offer(T e);

    boolean replace(T oldValue, T newValue);
}
