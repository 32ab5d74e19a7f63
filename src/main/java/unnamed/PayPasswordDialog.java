/*
 * Defines a dialog with one text field. It reports the password once the field holds six
 * characters, and reports a cancel from its cancel view. Two kinds of listener can be set. When
 * both are set, each event goes to the PasswordListener first and then to the OnInputListener.
 * Listeners are read when an event happens, so they can be set before or after showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylaza.oilbuy.R;

/**
 * Asks for the 6-digit pay password. The listener gets it as typed (callers encode it with
 * CodeUtils) once the sixth digit is in, or a cancel.
 */
public class PayPasswordDialog extends Dialog {
    /**
     * Set by both setListener and setOnPasswordListener, and the later call wins.
     */
    private PasswordListener passwordListener;
    private OnInputListener inputListener;

    public interface PasswordListener {
        void onCancel();

        void onConfirm(String password);
    }

    public interface OnInputListener {
        void onCancel();

        void onInputFinish(String password);
    }

    public PayPasswordDialog(Context context) {
        // Uses the CustomDialog style. The layout is only inflated in onCreate.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        EditText input = findViewById(R.id.et_pay_password);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters. For example, deleting
                // the sixth digit and typing another fires again. Nothing here dismisses the
                // dialog or clears the field.
                if (s.length() != 6) return;
                if (passwordListener != null) passwordListener.onConfirm(s.toString());
                if (inputListener != null) inputListener.onInputFinish(s.toString());
            }
        });
        // Cancel only notifies the listeners; the dialog stays open unless a listener dismisses
        // it.
        findViewById(R.id.tv_pay_password_cancel).setOnClickListener(v -> {
            if (passwordListener != null) passwordListener.onCancel();
            if (inputListener != null) inputListener.onCancel();
        });
    }

    public void setListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Same as setListener.
     */
    public void setOnPasswordListener(PasswordListener listener) {
        setListener(listener);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }
}
