package unnamed;

import java.util.List;

/** Transforms of lists. */
public final class ListTransforms {

    private ListTransforms() {
    }

    /** Returns the list itself, unchanged. */
    @NonNull
    public static <T> List<T> passthrough(@NonNull List<T> list) {
        return list;
    }
}
