/*
 * Shows one pickup bill from a BillTrackBean. The title joins the plate and the status, and the
 * body lists the driver, the lading amount and one line per recorded change. The view is built in
 * onCreate from the bean passed to the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.BillTrackBean;

/** A pickup bill's details and its track (each change with its time); a tap closes it. */
public class BillTrackDialog extends Dialog {
    private final BillTrackBean bean;

    public BillTrackDialog(Context context, BillTrackBean bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bill_track);
        BillTrackBean.DataBean d = bean.getData();
        ((TextView) findViewById(R.id.tv_title)).setText(d.getCarNumber() + "  " + d.getStatusStr());
        StringBuilder track = new StringBuilder();
        track.append("司机: ").append(d.getDriverName()).append(" ").append(d.getDriverPhone())
                .append("\n提货量: ").append(d.getLadingAmount()).append("吨");
        // A null change list leaves just the two base lines; two changes give four lines.
        if (d.getOrderLadingChange() != null) {
            for (BillTrackBean.DataBean.OrderLadingChangeBean c : d.getOrderLadingChange()) {
                track.append('\n').append(c.getCreateTime()).append("  ").append(c.getDescription());
            }
        }
        ((TextView) findViewById(R.id.tv_text)).setText(track);
        // Confirm only dismisses.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
