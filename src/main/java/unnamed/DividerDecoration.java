package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A list divider (androidx DividerItemDecoration; orientation 1 is vertical). */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
