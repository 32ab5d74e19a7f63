/*
 * Shows the privacy policy in a CustomDialog-styled dialog and relays its agree and disagree
 * buttons to one PrivacyDialogListener. The constructor finds each view once and stores it in two
 * public fields that point at the same object, so callers may use either name. A tap on agree
 * calls all three agree callbacks in order, and a tap on disagree calls all four disagree
 * callbacks. Because the listener's methods default to empty, a subclass can override just the one
 * name it uses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** The privacy-policy dialog: a title, the policy page, agree and disagree. Callers name its parts in several ways. */
public class PrivacyDialog extends Dialog {
    public TextView titleView;
    public TextView titleText;
    public WebView webView;
    public WebView contentWebView;
    public TextView agreeButton;
    public TextView confirmView;
    public TextView disagreeButton;
    public TextView cancelView;
    private PrivacyDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.fw_dialog_privacy);
        // Back presses and outside taps cannot dismiss it, and the button handlers don't dismiss
        // it either; closing is left to the listener.
        setCancelable(false);
        titleView = titleText = findViewById(R.id.fw_privacy_title);
        webView = contentWebView = findViewById(R.id.fw_privacy_web);
        agreeButton = confirmView = findViewById(R.id.fw_privacy_agree);
        disagreeButton = cancelView = findViewById(R.id.fw_privacy_disagree);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the button is clicked, so setListener may come after
                // construction; with none set, clicks do nothing.
                if (listener != null) {
                    listener.onAgree();
                    listener.onAgreeClick();
                    listener.onConfirm();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                    listener.onDisagreeClick();
                    listener.onRefuse();
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    /** Callers implement one name of each answer. */
    public abstract static class PrivacyDialogListener {
        public void onAgree() {
        }

        public void onAgreeClick() {
        }

        public void onConfirm() {
        }

        public void onDisagree() {
        }

        public void onDisagreeClick() {
        }

        public void onRefuse() {
        }

        public void onCancel() {
        }
    }
}
