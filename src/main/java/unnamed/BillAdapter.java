/*
 * Keeps the rows of a pickup bill being built, each a copied vehicle bean, and binds five text
 * fields per row back to that bean. Every edit writes straight into the bean, so getItems returns
 * the current values. Quantity edits and row removals are also reported to one listener so the
 * screen can update. Edit mode only decides whether the vehicle fields are enabled when a row is
 * bound.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.CreateBillBarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickup-bill rows: each a vehicle (plate, driver, ID, phone) and its quantity. The quantity
 * is always editable; in edit mode the vehicle fields are too.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.Holder> {
    private final Context context;
    private final List<CreateBillBarsBean.DataBean> items = new ArrayList<>();
    private boolean editMode;
    private OnQuantityChangeListener quantityListener;

    public interface OnQuantityChangeListener {
        void onQuantityChange(String quantity);
    }

    public BillAdapter(Context context) {
        this.context = context;
    }

    public List<CreateBillBarsBean.DataBean> getItems() {
        return items;
    }

    /** Adds a copy of the vehicle, so two rows of one vehicle keep their own quantities. */
    public void addItem(int position, CreateBillBarsBean.DataBean bean) {
        // Serialising to JSON and back gives a separate bean, so editing one row never changes
        // another row or the vehicles grid's bean.
        Gson gson = new Gson();
        items.add(position, gson.fromJson(gson.toJson(bean), CreateBillBarsBean.DataBean.class));
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored without a notify.
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        notifyItemRemoved(position);
        // Removal is reported as an empty quantity string.
        if (quantityListener != null) quantityListener.onQuantityChange("");
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.quantityListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CreateBillBarsBean.DataBean item = items.get(position);
        // The quantity field is enabled in either mode; its changes go to the bean and to the
        // listener.
        holder.bind(holder.quantity, item.getQualiatity(), true, s -> {
            item.setQualiatity(s);
            if (quantityListener != null) quantityListener.onQuantityChange(s);
        });
        // Vehicle fields are enabled only in edit mode, and their changes reach only the bean.
        holder.bind(holder.carNo, item.getCarNo(), editMode, item::setCarNo);
        holder.bind(holder.name, item.getName(), editMode, item::setName);
        holder.bind(holder.idCard, item.getContractsCardNumber(), editMode, item::setContractsCardNumber);
        holder.bind(holder.phone, item.getPhoneNumber(), editMode, item::setPhoneNumber);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final EditText quantity, carNo, name, idCard, phone;

        Holder(View v) {
            super(v);
            quantity = v.findViewById(R.id.et_quantity);
            carNo = v.findViewById(R.id.et_barno);
            name = v.findViewById(R.id.et_name);
            idCard = v.findViewById(R.id.et_identity);
            phone = v.findViewById(R.id.et_phone);
        }

        /**
         * Runs for every bind, including binds of recycled holders.
         */
        void bind(EditText field, String value, boolean editable, java.util.function.Consumer<String> onChange) {
            // The watcher from the previous bind is kept in the tag and removed first; otherwise
            // setText and later typing would also write into the old row's bean.
            if (field.getTag() instanceof TextWatcher) field.removeTextChangedListener((TextWatcher) field.getTag());
            // setText runs before the new watcher is added, so binding itself writes nothing back.
            field.setText(value);
            field.setEnabled(editable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onChange.accept(s.toString());
                }
            };
            field.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind can remove it.
            field.setTag(watcher);
        }
    }
}
