/*
 * Builds a dialog from fw_dialog_confirm and connects its cancel, confirm and single-button views
 * to one ConfirmDialogListener. Confirm and the single button share a handler that calls onConfirm
 * and then dismisses, while cancel only calls onCancel. The many setter names all lead to
 * setMessage or setListener. Clicks read the listener when they happen, so it can be set after the
 * dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/**
 * A question with cancel and confirm (or a single "got it" button, okButton, hidden until shown).
 * Callers show it first, then set the message and the listener under one of their names.
 */
public class ConfirmDialog extends Dialog {
    /**
     * The views are public so callers can change the title or hide buttons directly.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView cancelButton;
    public TextView confirmView;
    public TextView confirmButton;
    public TextView okButton;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.fw_dialog_confirm);
        titleView = findViewById(R.id.fw_confirm_title);
        messageView = findViewById(R.id.fw_confirm_message);
        // Chained assignment: cancelView and cancelButton are the same view, and the next line
        // does the same for confirmView and confirmButton.
        cancelView = cancelButton = findViewById(R.id.fw_confirm_cancel);
        confirmView = confirmButton = findViewById(R.id.fw_confirm_ok);
        okButton = findViewById(R.id.fw_confirm_single);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        View.OnClickListener confirm = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismiss runs even when no listener is set.
                dismiss();
            }
        };
        confirmView.setOnClickListener(confirm);
        okButton.setOnClickListener(confirm);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** The message in the given colour and size (sp). */
    public void setMessage(String message, int color, int sizeSp) {
        messageView.setText(message);
        messageView.setTextColor(color);
        // COMPLEX_UNIT_SP makes the size follow the user's font scale, so 16 gives 16sp.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * setContent and setStyledMessage forward to setMessage, so these names can be used
     * interchangeably.
     */
    public void setContent(String message) {
        setMessage(message);
    }

    public void setContent(String message, int color, int sizeSp) {
        setMessage(message, color, sizeSp);
    }

    public void setStyledMessage(String message, int color, int sizeSp) {
        setMessage(message, color, sizeSp);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Each of these setters writes the one listener field, so a later call replaces an earlier
     * one.
     */
    public void setDialogListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setOnButtonClickListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setConfirmDialogListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    public void setOnDialogClickListener(ConfirmDialogListener listener) {
        setListener(listener);
    }

    /** What the buttons do. Confirm then closes the dialog, as NotiDialog does; cancel leaves closing to the listener. */
    public interface ConfirmDialogListener {
        /**
         * Both defaults do nothing, so a listener can override only the button it needs.
         */
        default void onConfirm() {
        }

        default void onCancel() {
        }
    }

    /** Another name of ConfirmDialogListener. */
    public interface OnDialogClickListener extends ConfirmDialogListener {
    }
}
