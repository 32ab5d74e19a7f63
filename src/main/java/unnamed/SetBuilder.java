/*
 * Gathers non-null elements into a list and turns them into an unmodifiable Set, choosing the
 * representation by how many elements were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import dagger.internal.Preconditions;

public final class SetBuilder<T> {
    private static final String NULL_CONTRIBUTION_MESSAGE = "Set contributions cannot be null";

    private final List<T> contributions;

    /**
     * size is only the initial list capacity, not a limit on how many elements may be added.
     */
    private SetBuilder(int size) {
        this.contributions = new ArrayList<T>(size);
    }

    public static <T> SetBuilder<T> create(int size) {
        return new SetBuilder<T>(size);
    }

    public SetBuilder<T> add(T element) {
        contributions.add(Preconditions.checkNotNull(element, NULL_CONTRIBUTION_MESSAGE));
        return this;
    }

    /**
     * Checks every element before adding any, so a single null throws NullPointerException from
     * dagger's checkNotNull and leaves the list unchanged.
     */
    public SetBuilder<T> addAll(Collection<? extends T> elements) {
        for (T element : elements) {
            Preconditions.checkNotNull(element, NULL_CONTRIBUTION_MESSAGE);
        }
        contributions.addAll(elements);
        return this;
    }

    /**
     * Chooses by list length, not distinct count. Adding "a" twice gives size 2, so the HashSet
     * branch runs and returns a one-element set.
     */
    public Set<T> build() {
        switch (contributions.size()) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.<T>singleton(contributions.get(0));
            default:
                return Collections.unmodifiableSet(new HashSet<T>(contributions));
        }
    }
}
