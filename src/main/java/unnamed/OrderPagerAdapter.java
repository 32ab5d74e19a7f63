/*
 * Backs the order screen's ViewPager with a fixed list of fragments. Position n shows
 * fragments.get(n), and the page count is the list's size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** The order screen's tab pages, one fragment each. */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, ViewPager pager, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches resumed; the
        // other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie within the list, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
