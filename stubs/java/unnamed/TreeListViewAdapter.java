/* Stand-in for listcheckbox's tree adapter base (TreeListViewAdapter), under the name TreeCheckListAdapter uses:
   lists a tree of Nodes in a ListView, opened down to the default expand level. A click on a row with children
   opens or closes it; a closed one shows the collapsed icon. Checking a node checks its whole subtree. */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.caveman.listcheckbox.bean.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TreeListViewAdapter extends BaseAdapter {
    protected Context mContext;
    protected boolean isRadio;
    private final List<Node> roots;
    private final int collapsedIconResId;
    private final Set<Node> expanded = new HashSet<>();
    private final List<Node> rows = new ArrayList<>();

    public TreeListViewAdapter(ListView mTree, Context context, List<Node> datas, int collapsedIconResId) {
        this(mTree, context, datas, collapsedIconResId, 0, 0);
    }

    /** defaultNoCheckLevel is accepted and not used: the rows' check boxes are the subclass's. */
    public TreeListViewAdapter(ListView mTree, Context context, List<Node> datas, int collapsedIconResId,
                               int defaultExpandLevel, int defaultNoCheckLevel) {
        this.mContext = context;
        this.roots = datas;
        this.collapsedIconResId = collapsedIconResId;
        expand(datas, defaultExpandLevel);
        buildRows();
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Node node = rows.get(position);
                if (node.getChildren().isEmpty()) {
                    return;
                }
                if (!expanded.remove(node)) {
                    expanded.add(node);
                }
                buildRows();
                notifyDataSetChanged();
            }
        });
    }

    public abstract View getView(Node node, int position, View convertView, ViewGroup parent);

    public void setChecked(Node node, boolean checked) {
        check(node, checked);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(rows.get(position), position, convertView, parent);
    }

    private void expand(List<Node> nodes, int levels) {
        if (levels <= 0) {
            return;
        }
        for (Node node : nodes) {
            expanded.add(node);
            expand(node.getChildren(), levels - 1);
        }
    }

    private void buildRows() {
        rows.clear();
        addRows(roots);
    }

    private void addRows(List<Node> nodes) {
        for (Node node : nodes) {
            rows.add(node);
            boolean open = expanded.contains(node);
            if (!node.getChildren().isEmpty()) {
                node.setIcon(open ? -1 : collapsedIconResId);
            }
            if (open) {
                addRows(node.getChildren());
            }
        }
    }

    private void check(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            check(child, checked);
        }
    }
}
