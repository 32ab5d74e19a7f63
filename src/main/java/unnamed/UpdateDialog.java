/*
 * Builds a dialog from fw_dialog_update that the user cannot dismiss, keeps its title, content and
 * confirm views in public fields, and sends both buttons to one UpdateDialogListener. Each button
 * calls both of its listener names in order (onCancelClick then onCancel, onConfirmClick then
 * onConfirm), so a caller overriding either name is reached. Each setter and getter has a second
 * name that simply forwards to it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** Offers a new version: title, what is new, later and update (whose text shows the download progress). */
public class UpdateDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    private UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.fw_dialog_update);
        // The back key and outside taps do not close it, and the button handlers do not dismiss
        // it, so closing is left to the listener.
        setCancelable(false);
        titleView = findViewById(R.id.fw_update_title);
        contentView = findViewById(R.id.fw_update_content);
        confirmView = findViewById(R.id.fw_update_ok);
        findViewById(R.id.fw_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing and the dialog stays open.
                if (listener != null) {
                    listener.onCancelClick();
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                    listener.onConfirm();
                }
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setVersionTitle(String title) {
        setTitleText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public void setUpdateContent(String content) {
        setContentText(content);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setButtonText(String text) {
        setConfirmText(text);
    }

    /**
     * Reads back the current button label, for example a progress text the caller set earlier.
     */
    public String getConfirmText() {
        return confirmView.getText().toString();
    }

    public String getButtonText() {
        return getConfirmText();
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    /** Callers implement one name of each button. */
    public abstract static class UpdateDialogListener {
        /**
         * Every callback is empty by default, so a subclass overrides only the names it needs.
         */
        public void onCancelClick() {
        }

        public void onCancel() {
        }

        public void onConfirmClick() {
        }

        public void onConfirm() {
        }
    }
}
