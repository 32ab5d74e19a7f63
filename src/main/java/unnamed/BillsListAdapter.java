/*
 * Shows an order's pickup bills in a RecyclerView and forwards taps to one listener: a row tap
 * with its position, and edit, void and detail taps with the position and the bill. The screen
 * fills the list with setNewData and extends it with addData when paging. Only bills with Status 0
 * show the edit and void buttons; detail is always shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.BillsListBean;

import java.util.ArrayList;
import java.util.List;

/** An order's pickup bills; a bill still open (Status 0) can be edited or voided, any one viewed. */
public class BillsListAdapter extends RecyclerView.Adapter<BillsListAdapter.Holder> {
    private final Context context;
    private final List<BillsListBean.DataBean.DataBeanx> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onEditClick(int pos, BillsListBean.DataBean.DataBeanx dataBean);

        void onDeleteClick(int pos, BillsListBean.DataBean.DataBeanx dataBean);

        void onDetailClick(int pos, BillsListBean.DataBean.DataBeanx dataBean);

        void onActionClick(int pos, BillsListBean.DataBean.DataBeanx dataBean);
    }

    public BillsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<BillsListBean.DataBean.DataBeanx> data) {
        items.clear();
        // A null list leaves the adapter empty.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<BillsListBean.DataBean.DataBeanx> data) {
        // A null page adds nothing, but the list is still refreshed.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bills_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        BillsListBean.DataBean.DataBeanx bill = items.get(position);
        h.carNo.setText(bill.getCarNumber());
        h.driver.setText(bill.getDriverName() + " " + bill.getDriverPhone());
        h.amount.setText("提货量: " + bill.getLadingAmount() + "吨");
        // Status maps to a label: 0 is 已创建, -1 is 已作废 and any other value is 已提货. For example,
        // status 2 shows 已提货 with edit and void hidden.
        boolean open = bill.getStatus() == 0;
        h.state.setText(open ? "已创建" : bill.getStatus() == -1 ? "已作废" : "已提货");
        // Visibility is set both ways because a recycled holder may come from an open bill.
        h.edit.setVisibility(open ? View.VISIBLE : View.GONE);
        h.delete.setVisibility(open ? View.VISIBLE : View.GONE);
        // The position and bill are those of this bind. Each tap checks the listener only when it
        // happens, so with none set taps do nothing.
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, position);
        });
        h.edit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(position, bill);
        });
        h.delete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(position, bill);
        });
        h.detail.setOnClickListener(v -> {
            if (listener != null) listener.onDetailClick(position, bill);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the seven text views of a bill row, found once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView carNo, driver, amount, state, edit, delete, detail;

        Holder(View v) {
            super(v);
            carNo = v.findViewById(R.id.tv_bill_car);
            driver = v.findViewById(R.id.tv_bill_driver);
            amount = v.findViewById(R.id.tv_bill_amount);
            state = v.findViewById(R.id.tv_state);
            edit = v.findViewById(R.id.tv_bill_edit);
            delete = v.findViewById(R.id.tv_bill_void);
            detail = v.findViewById(R.id.tv_bill_detail);
        }
    }
}
