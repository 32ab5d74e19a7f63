/*
 * Shows a centred confirm dialog with a message, a confirm button and a cancel button, and reports
 * clicks to a ConfirmListener. onCreate inflates the layout and binds the three TextView fields,
 * so the text setters work only after show() or create() has run onCreate. Confirm calls the
 * listener, then cancels the dialog. Cancel only calls the listener and leaves closing to it,
 * because back and outside touches are disabled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

public class NotiDialog extends Dialog implements View.OnClickListener {

    private Context context;
    public NotiDialog(Context context) {
        // Falls back to the CustomDialog style when no theme is given.
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public NotiDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setCancelText(String text)
    {
        // cancelView is bound in onCreate and is null before it.
        cancelView.setText(text);
    }

    public void setCancelTextAndColor(String text, int color)
    {
        setCancelText(text);
        cancelView.setTextColor(color);
    }

    public void setCancelTextStyle(String text, int color, int size)
    {
        setCancelTextAndColor(text, color);
        // The int goes to TextView.setTextSize(float), which reads it as scaled pixels.
        cancelView.setTextSize(size);
    }

    public interface ConfirmListener
    {
        void onCancel();

        void onConfirm();
    }

    /**
     * Must be set before a button is clicked, because onClick calls it directly.
     */
    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public TextView contentView;

    public TextView confirmView;

    public TextView cancelView;

    public void setConfirmText(String text)
    {
        confirmView.setText(text);
    }

    public void setConfirmTextAndColor(String text, int color)
    {
        setConfirmText(text);
        confirmView.setTextColor(color);
    }

    public void setConfirmTextStyle(String text, int color, int size)
    {
        setConfirmTextAndColor(text, color);
        confirmView.setTextSize(size);
    }


    public void setContentText(String text)
    {
        contentView.setText(text);
    }

    public void setContentTextAndColor(String text, int color)
    {
        setContentText(text);
        contentView.setTextColor(color);
    }

    public void setContentTextStyle(String text, int color, int size)
    {
        setContentTextAndColor(text, color);
        contentView.setTextSize(size);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        ClickTracker.trackClick(this, view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener runs while the dialog is still showing; cancel() then also fires
                // any OnCancelListener before dismissing.
                listener.onConfirm();
                cancel();
                break;
            case R.id.tv_cancle:
                // The dialog stays open here; the listener has to dismiss it if that is wanted.
                listener.onCancel();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_noti_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // With both disabled, only the confirm path or the caller's own code can close the dialog.
        setCancelable(false);

        contentView = (TextView)findViewById(R.id.tv_content);
        confirmView = (TextView)findViewById(R.id.tv_confirm);
        cancelView = (TextView)findViewById(R.id.tv_cancle);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
}
