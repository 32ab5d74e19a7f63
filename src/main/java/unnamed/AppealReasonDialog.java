/*
 * onCreate inflates the layout and wires both buttons. The click handlers read the listener field
 * when clicked, so setListener works before or after the dialog is shown. Neither button dismisses
 * the dialog; that is left to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylaza.oilbuy.R;

/** Asks for the reason of an order appeal; an empty reason is refused. */
public class AppealReasonDialog extends Dialog {
    private AppealReasonListener listener;

    public interface AppealReasonListener {
        void onConfirm(String reason);

        void onCancel();
    }

    public AppealReasonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appeal_reason);
        EditText reason = findViewById(R.id.et_appeal_reason);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // isEmpty rejects only zero-length text, so a reason made only of spaces passes.
            if (TextUtils.isEmpty(reason.getText())) {
                ToastUtils.show("请输入申诉原因");
            } else if (listener != null) {
                // With no listener set, confirm and cancel do nothing.
                listener.onConfirm(reason.getText().toString());
            }
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setListener(AppealReasonListener listener) {
        this.listener = listener;
    }
}
