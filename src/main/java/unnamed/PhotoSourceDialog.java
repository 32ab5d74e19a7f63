/*
 * Defines a dialog with a camera button, a gallery button and a cancel button, which share one
 * click handler. Any click dismisses the dialog first. For the two choice buttons, the listener is
 * then given the clicked view's id through all three of its callbacks in turn.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.sylaza.oilbuy.R;

/** Take a photo (R.id.id_btn_photo) or pick one from the gallery (R.id.id_btn_select); closes on any choice. */
public class PhotoSourceDialog extends Dialog {
    private PhotoVideoClickListener listener;

    public PhotoSourceDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.fw_dialog_photo_source);
        // getWindow can be null. When it is present, the window is pinned to the bottom, full
        // width, with a height that fits the content.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is gone even if a listener throws.
                dismiss();
                // Cancel, or a click with no listener set, only dismisses.
                if (listener != null && v.getId() != R.id.fw_photo_cancel) {
                    // All three hooks get the same id, so a listener that overrides more than one
                    // of them handles the choice more than once.
                    listener.onPhotoOrVideoClick(v.getId());
                    listener.onItemClick(v.getId());
                    listener.onSelected(v.getId());
                }
            }
        };
        findViewById(R.id.id_btn_photo).setOnClickListener(click);
        findViewById(R.id.id_btn_select).setOnClickListener(click);
        findViewById(R.id.fw_photo_cancel).setOnClickListener(click);
    }

    public void setOnPhotoOrVideoClickListener(PhotoVideoClickListener listener) {
        this.listener = listener;
    }

    /** Gets the id of the chosen button; callers implement one of the names. */
    public abstract static class PhotoVideoClickListener {
        public void onPhotoOrVideoClick(int id) {
        }

        public void onItemClick(int id) {
        }

        public void onSelected(int id) {
        }
    }
}
