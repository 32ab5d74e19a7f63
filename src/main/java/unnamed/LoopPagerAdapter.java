/*
 * Pager adapter that makes a finite item list look endless. With looping on, getCount reports 300
 * pages per real item, and every page maps back to the item at position modulo the item count.
 * Each view carries its Holder in a tag. After each update, finishUpdate moves the pager off the
 * first or last fake page to positions the CBLoopViewPager supplies, so setViewPager must be
 * called before the pager updates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.R;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class LoopPagerAdapter<T> extends BasePagerAdapter {

    private final int loopMultiplier = 300;
    public List<T> items;
    public  HolderProvider holderCreator;
    private boolean canLoop = true;
    private CBLoopViewPager viewPager;

    public LoopPagerAdapter(HolderProvider holderCreator, List<T> items) {
        this.holderCreator = holderCreator;
        this.items = items;
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    public View getView(int position, View view, ViewGroup container) {
        Holder holder;
        if (view == null) {
            // instantiateItem always passes null, so each page gets a new Holder; the tag lets a
            // passed-in view reuse its existing holder.
            holder = (Holder) holderCreator.get();
            view = holder.createView(container.getContext());
            view.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder) view.getTag(R.id.cb_item_tag);
        }
        // With a null or empty list the view is returned unbound.
        if (items != null && !items.isEmpty())
            holder.bindData(container.getContext(), position, items.get(position));
        return view;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setViewPager(CBLoopViewPager viewPager){
        this.viewPager = viewPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(getRealPosition(position), null, container);
        container.addView(view);
        return view;
    }

    /**
     * Example: with 4 items, page 605 gives item 1 (605 % 4). An empty list maps every page to 0.
     */
    public int getRealPosition(int position) {
        final int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        return position % realCount;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        int position = viewPager.getCurrentItem();
        // Only the two end pages are redirected, and the jump is made without animation. An
        // IllegalStateException from the pager is ignored, leaving the current page as it is.
        if (position == 0) {
            position = viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = viewPager.getLastItem();
        }
        try {
            viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public int getCount() {
        return canLoop ? getRealCount() * loopMultiplier : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
