/*
 * Shows a notice in a custom-styled dialog: a title, HTML content in a WebView and an attachment
 * row. The constructor wires the download, cancel and close controls to one Listener, which is
 * read at click time, so it may be set after construction. None of the three clicks dismisses the
 * dialog on its own, so the listener decides. setContent fills the body and shows or hides the
 * attachment row.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

/** The latest tender notice: a title, its HTML and, when it has one, its attachment to download. */
public class NoticeDialog extends Dialog {
    public TextView titleView;
    public WebView contentView;
    public View downloadView;
    public TextView attachView;
    private Listener listener;

    public NoticeDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.dialog_auction_notice);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.webview_content);
        downloadView = findViewById(R.id.ll_download);
        attachView = findViewById(R.id.tv_name);
        downloadView.setOnClickListener(v -> {
            if (listener != null) listener.onDownload();
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
    }

    /**
     * Takes a resolved colour int and a Gravity constant, and applies all three to the title view
     * together.
     */
    public void setTitle(String title, int color, int gravity) {
        titleView.setText(title);
        titleView.setTextColor(color);
        titleView.setGravity(gravity);
    }

    /** The notice's HTML, and its attachment's name; without an attachment url there is nothing to download. */
    public void setContent(String html, String attachName, String attachUrl) {
        // With a null base URL, relative links and resources in the HTML have nothing to resolve
        // against.
        contentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        attachView.setText(attachName);
        // GONE rather than INVISIBLE, so the hidden row takes no space. The attachment name is
        // still set while hidden.
        downloadView.setVisibility(TextUtils.isEmpty(attachUrl) ? View.GONE : View.VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDownload();

        void onCancel();

        void onClose();
    }
}
