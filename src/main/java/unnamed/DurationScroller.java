/*
 * Scroller whose scrolls ignore the duration the caller asks for. Both startScroll overloads pass
 * the stored duration instead, 800 by default, or 0 when instant scrolling is on.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 自定义控制滚动时间的类
 *
 */
public class DurationScroller extends Scroller {

    private int duration = 800;//滚动时长默认值

    /**
     * When true, every scroll started gets duration 0, whatever the duration field holds.
     */
    private boolean instantScroll;


    public DurationScroller(Context context) {
        super(context);
    }

    public int getDuration() {
        return duration;
    }

    public boolean isInstantScroll() {
        return instantScroll;
    }

    /**
     * The value is read only when a scroll starts, so it affects the next startScroll and not one
     * already running.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInstantScroll(boolean instantScroll) {
        this.instantScroll = instantScroll;
    }

    // 覆写Scroller的startScroll()
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 让Scroller用我们指定的duration执行
        super.startScroll(startX, startY, dx, dy, instantScroll ? 0 : this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Applies the same rule as the five-argument overload, so either entry point gives the
        // same timing.
        super.startScroll(startX, startY, dx, dy, instantScroll ? 0 : duration);
    }

    public DurationScroller(Context context, Interpolator interpolate) {
        super(context, interpolate);
    }

    public DurationScroller(Context context, Interpolator interpolate, boolean flywheel) {
        super(context, interpolate, flywheel);
    }
}
