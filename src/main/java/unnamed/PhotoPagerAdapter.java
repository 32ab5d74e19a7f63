package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** The picture viewer's page adapter (ImageEnlargeActivity fills in the pages). */
public abstract class PhotoPagerAdapter extends PagerAdapter {
}
