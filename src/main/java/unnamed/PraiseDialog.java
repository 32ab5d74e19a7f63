/*
 * Shows the rating prompt from layout_praise_dialog and routes its close, confirm and cancel
 * buttons to whichever listener type the caller registers. Both setListener overloads bind the
 * same three views, so the later call replaces the earlier one's handlers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.sylaza.oilbuy.R;

/**
 * The rating prompt as a dialog: close, rate, later. Its callers name the listener in two ways
 * (Listener in PraiseDialogActivity, PraiseDialogListener in HomeActivityActivity).
 */
public class PraiseDialog extends Dialog {
    public interface Listener {
        void onClose();

        void onRate();

        void onLater();
    }

    public interface PraiseDialogListener {
        void onCloseClick();

        void onPraiseClick();

        void onCancelClick();
    }

    public PraiseDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_praise_dialog);
    }

    /**
     * Close goes to onClose, confirm to onRate and cancel to onLater; each lambda holds the
     * listener and calls it when clicked.
     */
    public void setListener(Listener listener) {
        findViewById(R.id.closeDialogButton).setOnClickListener(v -> listener.onClose());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onRate());
        findViewById(R.id.tv_cancle).setOnClickListener(v -> listener.onLater());
    }

    /**
     * Binds the same three buttons with the other names: close to onCloseClick, confirm to
     * onPraiseClick, cancel to onCancelClick.
     */
    public void setListener(PraiseDialogListener listener) {
        findViewById(R.id.closeDialogButton).setOnClickListener(v -> listener.onCloseClick());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onPraiseClick());
        findViewById(R.id.tv_cancle).setOnClickListener(v -> listener.onCancelClick());
    }
}
