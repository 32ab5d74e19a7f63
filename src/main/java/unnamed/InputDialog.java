/*
 * A dialog with a title, one text field, and cancel and confirm buttons, laid out by
 * fw_dialog_input in the CustomDialog style. The constructor finds the views and wires both
 * buttons. Each button forwards to the listener set later, and nothing happens if none is set.
 * Neither button closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** Asks for one line of text; confirm hands it to the listener. */
public class InputDialog extends Dialog {
    public TextView titleView;
    public EditText inputView;
    public TextView confirmView;
    /**
     * May stay null; each click checks it first, so the buttons do nothing before setListener.
     */
    private InputDialogListener listener;

    public InputDialog(Context context) {
        super(context, R.style.CustomDialog);
        // setContentView comes before the findViewById calls, which return null until the layout
        // is inflated.
        setContentView(R.layout.fw_dialog_input);
        titleView = findViewById(R.id.fw_input_title);
        inputView = findViewById(R.id.fw_input_text);
        confirmView = findViewById(R.id.fw_input_ok);
        findViewById(R.id.fw_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the field at the moment of the click, so the listener gets whatever
                    // text is there then, possibly empty.
                    listener.onConfirm(inputView.getText().toString());
                }
            }
        });
    }

    /**
     * Overrides Dialog's own title, so the text goes into the layout's title view instead of the
     * window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * setTitleText, setHintText and setCallback are second names that only forward.
     */
    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setHintText(String hint) {
        setHint(hint);
    }

    public void setButtonText(String text) {
        confirmView.setText(text);
    }

    public void setListener(InputDialogListener listener) {
        // Replaces any earlier listener; passing null makes both buttons do nothing.
        this.listener = listener;
    }

    public void setCallback(InputDialogListener listener) {
        setListener(listener);
    }

    public interface InputDialogListener {
        void onCancel();

        void onConfirm(String text);
    }

    /** Another name of InputDialogListener. */
    public interface InputDialogCallback extends InputDialogListener {
    }
}
