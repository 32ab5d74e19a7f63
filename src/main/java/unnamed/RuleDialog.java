package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** Shows the auction rules: a title, a text and a confirm button (a cancel bar that callers may hide). */
public class RuleDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    /** The cancel button; bottomBar is the same view under the tab's name. */
    public View cancelView;
    public View bottomBar;
    private Listener listener;

    public RuleDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_auction_rule);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = bottomBar = findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
    }

    /** The title in the colour, laid out with the gravity. */
    public void setTitle(String title, int color, int gravity) {
        titleView.setText(title);
        titleView.setTextColor(color);
        titleView.setGravity(gravity);
    }

    public void setTitleText(String title, int color, int gravity) {
        setTitle(title, color, gravity);
    }

    /** The text in the colour and size (sp). */
    public void setContent(String content, int color, int size) {
        contentView.setText(content);
        contentView.setTextColor(color);
        contentView.setTextSize(size);
    }

    public void setContentText(String content, int color, int size) {
        setContent(content, color, size);
    }

    public void setButtonText(String text) {
        confirmView.setText(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(RuleDialogCallback callback) {
        setListener(callback);
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /** Another name of Listener. */
    public interface RuleDialogCallback extends Listener {
    }
}
