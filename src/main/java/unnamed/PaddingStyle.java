/*
 * Style that sets a view's right padding. create maps an index from 1 to 3 to fixed constructor
 * values, getSpanFlags always returns 0x800, and applyPadding replaces only the right padding.
 */
package unnamed;

import android.view.View;

/**
 * 作用于视图右侧内边距的样式
 */
public class PaddingStyle extends BaseStyle {
    public PaddingStyle(int spanStart, int paddingLeft, int paddingRight) {
        super(spanStart, paddingLeft, paddingRight);
    }

    /**
     * index 为 1、2、3 时创建实例，其余返回 null
     * @return PaddingStyle / null
     */
    public static PaddingStyle create(int spanStart, int index) {
        // Index 1 passes 0x800 as paddingLeft, index 2 passes it as paddingRight, and index 3
        // passes zero for both. Any other index, including 0 or a negative, returns null, so
        // callers must check the result.
        switch (index) {
            case 1:
                return new PaddingStyle(spanStart, 0x800, 0x000);
            case 2:
                return new PaddingStyle(spanStart, 0x000, 0x800);
            case 3:
                return new PaddingStyle(spanStart, 0x000, 0x000);
            default:
                return null;
        }
    }

    @Override
    public int getSpanFlags() {
        return 0x800;
    }

    @Override
    public boolean supportsPadding() {
        return true;
    }

    @Override
    public void applyPadding(View view, int padding) {
        // Left, top and bottom padding are read back from the view and kept, so only the right
        // edge changes.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), padding, view.getPaddingBottom());
    }
}
