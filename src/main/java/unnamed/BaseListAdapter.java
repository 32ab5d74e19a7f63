/*
 * Adapts a list for ListView by handing each row to a registered delegate. A row's view type is
 * the index of the first delegate whose isForViewType accepts it, and getView uses that same
 * delegate both to inflate a new row and to bind it. All delegates must be added before the list
 * is shown, since getViewTypeCount is read from their count.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come from item view delegates: the first delegate that takes an item
 * gives its layout and binds it.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> datas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with delegates A and B that both accept an item, the type is 0 and A draws
        // the row; if no delegate accepts it, the call throws.
        T item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate takes the item at " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(delegate.getItemViewLayoutId(), parent, false))
                : (ViewHolder) convertView.getTag();
        delegate.convert(holder, getItem(position), position);
        return holder.convertView;
    }
}
