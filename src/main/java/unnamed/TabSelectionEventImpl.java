/*
 * Immutable pair of a TabLayout and the tab selected in it. Both are set once by the
 * package-private constructor and returned as given.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

/** The selection of a tab in a {@link TabLayout}. */
final class TabSelectionEventImpl extends TabSelectionEvent {
    private final TabLayout view;
    private final TabLayout.Tab tab;

    TabSelectionEventImpl(TabLayout view, TabLayout.Tab tab) {
        this.view = view;
        this.tab = tab;
    }

    @NonNull
    @Override
    public TabLayout view() {
        return view;
    }

    @NonNull
    public TabLayout.Tab tab() {
        return tab;
    }
}
