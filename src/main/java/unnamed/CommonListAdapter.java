/*
 * Adapts BaseListAdapter to lists where every item uses the same layout. A single item view
 * delegate accepts every item and hands each row to the subclass's convert with its holder, item
 * and position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Desc: 列表通用适配器
 */

public abstract class CommonListAdapter<T> extends BaseListAdapter<T> {

    public LayoutInflater inflater;
    public Context mContext;
    public int layoutId;
    public List<T> dataList;

    public abstract void convert(ViewHolder holder, T t, int position);


    public CommonListAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataList = datas;

        /**单一布局的默认item代理*/
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always true, so this delegate claims every position and each row inflates
                // layoutId.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Forwards to the outer abstract convert, which subclasses implement to bind one
                // row.
                CommonListAdapter.this.convert(holder, t, position);
            }
        });
    }
}
