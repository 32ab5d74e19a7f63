package unnamed;

/** Told which tab of a JDTabLayout the user tapped. */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
