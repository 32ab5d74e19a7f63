/*
 * setData fills a radio group with one button per company and gives button i the id i, so the
 * checked id doubles as the list index. Confirm checks that a company is chosen, then that the
 * phone is not empty, and only then passes the order id, the chosen company's id and the phone
 * text to the listener. Cancel just notifies.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.productcenter.bean.SelectCompanyBean;

import java.util.ArrayList;
import java.util.List;

/** Picks the company an order is entrusted to and the contact phone to send along. */
public class SelectCompanyDialog extends Dialog {
    private OnCompanySelectListener listener;
    private String orderId;
    /**
     * Starts empty, so a confirm tap before setData fails the range check instead of reaching a
     * null list.
     */
    private List<SelectCompanyBean.DataBean> companies = new ArrayList<>();

    public interface OnCompanySelectListener {
        void onConfirm(String orderId, String companyId, String customerName);

        void onCancel();
    }

    public SelectCompanyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_select_company);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            RadioGroup group = findViewById(R.id.radioGroupId);
            EditText phone = findViewById(R.id.et_phone);
            int checked = group.getCheckedRadioButtonId();
            // getCheckedRadioButtonId is -1 when nothing is checked. With three companies and the
            // second one checked, checked is 1 and companies.get(1) is used.
            if (checked < 0 || checked >= companies.size()) {
                ToastUtils.show("请选择企业");
            } else if (TextUtils.isEmpty(phone.getText())) {
                ToastUtils.show("请输入联系电话");
            } else if (listener != null) {
                // The phone text goes in the third argument, the one named customerName in the
                // interface.
                listener.onConfirm(orderId, companies.get(checked).getId(), phone.getText().toString());
            }
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setData(String orderId, List<SelectCompanyBean.DataBean> companies) {
        this.orderId = orderId;
        this.companies = companies != null ? companies : new ArrayList<>();
        RadioGroup group = findViewById(R.id.radioGroupId);
        // Clearing first makes a second setData replace the buttons rather than add to them, so
        // ids stay aligned with the new list.
        group.removeAllViews();
        for (int i = 0; i < this.companies.size(); i++) {
            RadioButton b = new RadioButton(getContext());
            b.setId(i);
            b.setText(this.companies.get(i).getLabel());
            group.addView(b);
        }
    }

    public void setListener(OnCompanySelectListener listener) {
        this.listener = listener;
    }
}
