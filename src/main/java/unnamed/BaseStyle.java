package unnamed;

import android.view.View;

/** A style over a span from spanStart, with the left and right padding it was made with. */
public abstract class BaseStyle {
    protected final int spanStart;
    protected final int paddingLeft;
    protected final int paddingRight;

    public BaseStyle(int spanStart, int paddingLeft, int paddingRight) {
        this.spanStart = spanStart;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public abstract int getSpanFlags();

    public abstract boolean supportsPadding();

    public abstract void applyPadding(View view, int padding);
}
