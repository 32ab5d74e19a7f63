package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * A {@linkplain TabLayoutEvent event} for {@link TabLayout}
 *
 * @see TabLayout
 */
public abstract class TabSelectionEvent extends TabLayoutEvent {
    /**
     * Creates {@linkplain TabSelectionEvent} instance
     *
     * @param view The view.
     * @param tab  A {@link TabLayout.Tab TabLayout.Tab} object.
     * @return Instance of {@link TabSelectionEvent}
     */
    @CheckResult
    @NonNull
    public static TabSelectionEvent create(@NonNull TabLayout view, @NonNull TabLayout.Tab tab) {
        // Every call builds a new TabSelectionEventImpl; events are not cached or reused.
        return new TabSelectionEventImpl(view, tab);
    }
}
