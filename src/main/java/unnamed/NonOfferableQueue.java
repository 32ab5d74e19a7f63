package unnamed;

/**
 * A queue base class that doesn't allow directly offering items.
 *
 * @param <T> the element type
 */
public abstract class NonOfferableQueue<T> implements Queue<T> {

    /**
     * Both insertion methods are final and always throw, so subclasses cannot re-enable direct
     * offering.
     */
    @Override
    public final boolean replace(T oldValue, T newValue) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
