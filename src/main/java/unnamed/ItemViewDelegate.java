package unnamed;

/** One item layout of a BaseListAdapter: which items it takes and how it binds one. */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
