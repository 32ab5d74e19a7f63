/*
 * Draws a tree of nodes as list rows, each with an expand icon, a name and a check box.
 * Constructors turn the caller's data list into nodes through NodeConverter and pass them to
 * TreeListViewAdapter, which supplies the isRadio flag and the setChecked method used here.
 * getView recycles rows through ViewHolder, rebinds the click handler on each call and reports
 * user clicks to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caveman.listcheckbox.R;
import com.caveman.listcheckbox.bean.Node;

import java.util.List;

public class TreeCheckListAdapter<T> extends TreeListViewAdapter {

    /**
     * Optional; when null, clicks still update the node but nothing is notified.
     */
    private OnTreeNodeCheckedChangeListener checkedChangeListener;
    /**
     * Default row layout; getView swaps check box drawables only while this layout is in use.
     */
    private int layoutId = R.layout.item_list;

    public TreeCheckListAdapter(ListView mTree, Context context, List<T> datas,
                                int collapsedIconResId) {
        super(mTree, context, NodeConverter.getInstance().convert(datas), collapsedIconResId);
    }

    public TreeCheckListAdapter(ListView mTree, Context context, List<T> datas,
                                int collapsedIconResId,
                                int defaultExpandLevel, int defaultNoCheckLevel) {
        super(mTree, context, NodeConverter.getInstance().convert(datas), collapsedIconResId,
                defaultExpandLevel, defaultNoCheckLevel);
    }

    public TreeCheckListAdapter(ListView mTree, Context context, List<T> datas,
                                int collapsedIconResId, int layoutId,
                                int defaultExpandLevel, int defaultNoCheckLevel) {
        super(mTree, context, NodeConverter.getInstance().convert(datas), collapsedIconResId,
                defaultExpandLevel, defaultNoCheckLevel);
        this.layoutId = layoutId;

    }

    @Override
    public View getView(final Node node, final int position, View convertView,
                        ViewGroup parent) {
        final ViewHolder holder;
        // The first use of a row inflates the layout and stores its views in a ViewHolder tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, layoutId, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(node.getName());

        // An icon of -1 means the node has no icon; INVISIBLE rather than GONE keeps the icon's
        // space in the row.
        if (node.getIcon() == -1) {
            holder.expandIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.expandIcon.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(node.getIcon());
        }

        // Set on every bind because a recycled row may now show another node; the new listener
        // captures this node and position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickTracker.trackClick(this, v);
                // The box has already toggled when onClick runs, so isChecked gives the new state
                // passed to setChecked.
                setChecked(node, holder.checkBox.isChecked());
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckChange(node.getId(), node.getName(), position, holder.checkBox.isChecked());
                }
            }
        });

        if (layoutId == R.layout.item_list) {  //列表形式的radio需要修改
            if (isRadio) {
                holder.checkBox.setButtonDrawable(R.drawable.radiobox_style);
            } else {
                holder.checkBox.setButtonDrawable(R.drawable.checkbox_style);
            }
        }

        // In radio mode only leaf nodes can be picked: a node with any children gets a disabled
        // box.
        if (isRadio) {  //是否radio形式
            if (node.getChildren().size() != 0) {
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setEnabled(true);
            }
        }

        // Runs after the listener is set; setChecked on a CheckBox does not call its
        // OnClickListener, so this refresh reports no change.
        if (node.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    public void setCheckedChangeListener(OnTreeNodeCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Holds the three row views found once per inflated layout, so later binds skip findViewById.
     */
    public static class ViewHolder {
        private CheckBox checkBox;
        private TextView nameView;
        private ImageView expandIcon;

        public ViewHolder(View convertView) {
            checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            expandIcon = (ImageView) convertView.findViewById(R.id.iv_expand);
        }
    }
}
