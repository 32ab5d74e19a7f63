/*
 * Feeds the saved-account list of the login drop-down. Each row shows one record's account text,
 * and its delete control calls back with the row position and record. The adapter removes nothing
 * itself, so the listener must change the data and refresh the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.AccountRecordBean;

import java.util.List;

/** The saved accounts in the login screen's drop-down: the account name and a delete button. */
public class AccountRecordAdapter extends ArrayAdapter<AccountRecordBean> {
    public interface OnItemDeleteListener {
        void onItemDelete(int position, AccountRecordBean bean);
    }

    private final int layoutId;
    private OnItemDeleteListener deleteListener;

    public AccountRecordAdapter(Context context, int layoutId, List<AccountRecordBean> records) {
        super(context, layoutId, records);
        this.layoutId = layoutId;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, and inflates the given layout otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        AccountRecordBean bean = getItem(position);
        ((TextView) row.findViewById(R.id.tv_account)).setText(bean.getAccount());
        // The click handler is replaced on every bind. A recycled row then reports its current
        // position and record, not those of the item it showed before.
        row.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Taps on delete do nothing until a listener is set.
            if (deleteListener != null) deleteListener.onItemDelete(position, bean);
        });
        return row;
    }
}
