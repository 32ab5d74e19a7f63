/*
 * setData builds one radio button per product, with an id equal to its list index. Confirm looks
 * up the checked index and reports that product's value and label through onSelect, or shows a
 * toast when no valid button is checked. Cancel only notifies.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import java.util.ArrayList;
import java.util.List;

/** Lets the user pick one product of a long-term contract. */
public class SelectProductDialog extends Dialog {
    private OnProductSelectListener listener;
    private List<SelectCompanyBean.DataBean> products = new ArrayList<>();

    public interface OnProductSelectListener {
        void onCancel();

        void onSelect(String productId, String productCompany);
    }

    public SelectProductDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_select_product);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int checked = ((RadioGroup) findViewById(R.id.radioGroupId)).getCheckedRadioButtonId();
            // With no button checked the id is -1, which fails this check and shows the toast.
            if (checked < 0 || checked >= products.size()) {
                ToastUtils.show("请选择产品");
            } else if (listener != null) {
                // getValue is reported as the product id, and getLabel, the button's text, as the
                // second argument.
                listener.onSelect(products.get(checked).getValue(), products.get(checked).getLabel());
            }
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setData(List<SelectCompanyBean.DataBean> products) {
        // A null list becomes empty, so confirm then always shows the toast.
        this.products = products != null ? products : new ArrayList<>();
        RadioGroup group = findViewById(R.id.radioGroupId);
        group.removeAllViews();
        for (int i = 0; i < this.products.size(); i++) {
            RadioButton b = new RadioButton(getContext());
            b.setId(i);
            b.setText(this.products.get(i).getLabel());
            group.addView(b);
        }
    }

    public void setOnProductSelectListener(OnProductSelectListener listener) {
        this.listener = listener;
    }
}
