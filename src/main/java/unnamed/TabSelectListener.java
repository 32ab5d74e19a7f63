package unnamed;

/** Told which tab of a JDTabLayout the user tapped (the auction tab's name of OnTabSelectListener). */
public interface TabSelectListener extends OnTabSelectListener {
    void onTabSelected(int position);

    @Override
    default void onTabSelect(int position) {
        onTabSelected(position);
    }
}
