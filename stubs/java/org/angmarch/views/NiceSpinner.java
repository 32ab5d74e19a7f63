// Stand-in for nice-spinner 1.4.4+ (org.angmarch.views.NiceSpinner): a TextView showing the selected
// row of its adapter (row 0 at first); a tap opens the rows in a drop-down, and picking one shows it
// and tells the listener its index.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

public class NiceSpinner extends AppCompatTextView {
    private ListAdapter adapter;
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;
    private final ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            performItemClick(position, view);
        });
        setClickable(true);
        setOnClickListener(v -> {
            if (adapter != null && adapter.getCount() > 0) {
                popup.show();
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
        setSelectedIndex(0);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows row position without telling the listener. */
    public void setSelectedIndex(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selectedIndex = position;
            setText(String.valueOf(adapter.getItem(position)));
        }
    }

    /** Picks row position as the user does in the drop-down (tests call it too). */
    public void performItemClick(int position, View view) {
        setSelectedIndex(position);
        if (listener != null && adapter != null) {
            listener.onItemSelected(this, view, position, adapter.getItemId(position));
        }
    }
}
