package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.sylaza.oilbuy.R;

/** The turning wait sign the screens show while a request runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.fw_dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }
}
