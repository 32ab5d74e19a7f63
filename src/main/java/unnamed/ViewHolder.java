package unnamed;

import android.view.View;

/** Holds a list row's view; BaseListAdapter keeps it as the view's tag. */
public class ViewHolder {
    public final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }
}
