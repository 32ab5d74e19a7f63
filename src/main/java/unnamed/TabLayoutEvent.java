package unnamed;

import com.google.android.material.tabs.TabLayout;

/** An event of a {@link TabLayout}. */
public abstract class TabLayoutEvent {
    @NonNull
    public abstract TabLayout view();
}
