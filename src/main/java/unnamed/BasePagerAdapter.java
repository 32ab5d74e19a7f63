package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** A page adapter whose subclasses fill in the pages (the large picture viewer, the banner loop). */
public abstract class BasePagerAdapter extends PagerAdapter {
}
