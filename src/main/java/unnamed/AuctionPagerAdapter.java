package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** The auction tab's pages: one list fragment per status, as OrderPagerAdapter pages them. */
public class AuctionPagerAdapter extends OrderPagerAdapter {
    public AuctionPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm, viewPager, fragments);
    }
}
