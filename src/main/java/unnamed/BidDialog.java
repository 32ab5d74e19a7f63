package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

import java.math.BigDecimal;

/**
 * Takes a bid's price and quantity for a running auction. The limits come from the auction
 * (setAuctionInfo): the price starts at the start price (type 2: in steps of the add price), the
 * quantity lies between the least weight and the auction's quantity, in steps of the add quantity.
 * Confirm hands on only a bid within them; otherwise a toast says which limit it misses.
 */
public class BidDialog extends Dialog {
    public EditText priceEdit;
    public EditText quantityEdit;
    public TextView limitView;
    private BidDialogCallback callback;
    private double startPrice, startWeight, auctionNum, addQuantity, addPrice;
    private int auctionType;

    public BidDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_bid);
        priceEdit = findViewById(R.id.et_price);
        quantityEdit = findViewById(R.id.et_num);
        limitView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    public void setAuctionInfo(double startPrice, double startWeight, double auctionNum, double addQuantity, int auctionType, double addPrice) {
        this.startPrice = startPrice;
        this.startWeight = startWeight;
        this.auctionNum = auctionNum;
        this.addQuantity = addQuantity;
        this.auctionType = auctionType;
        this.addPrice = addPrice;
        limitView.setText("起拍价：" + startPrice + (auctionType == 2 ? "，加价幅度：" + addPrice : "")
                + "\n申购量：" + startWeight + "-" + auctionNum + "吨，递增：" + addQuantity + "吨");
    }

    public void setCallback(BidDialogCallback callback) {
        this.callback = callback;
    }

    private void confirm() {
        String price = priceEdit.getText().toString().trim();
        String quantity = quantityEdit.getText().toString().trim();
        String error = check(price, quantity);
        if (error != null) {
            ToastUtils.show(error);
        } else if (callback != null) {
            callback.onConfirm(price, quantity);
        }
    }

    /** What the bid misses, or null when it is within the auction's limits. */
    String check(String price, String quantity) {
        BigDecimal p, q;
        try {
            p = TextUtils.isEmpty(price) ? null : new BigDecimal(price);
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) return "请输入正确的出价";
        if (p.compareTo(BigDecimal.valueOf(startPrice)) < 0) return "出价不能低于起拍价" + startPrice;
        if (auctionType == 2 && !steps(p.subtract(BigDecimal.valueOf(startPrice)), addPrice)) {
            return "出价须按加价幅度" + addPrice + "递增";
        }
        try {
            q = TextUtils.isEmpty(quantity) ? null : new BigDecimal(quantity);
        } catch (NumberFormatException e) {
            q = null;
        }
        if (q == null) return "请输入正确的申购数量";
        if (q.compareTo(BigDecimal.valueOf(startWeight)) < 0) return "申购数量不能少于" + startWeight + "吨";
        if (q.compareTo(BigDecimal.valueOf(auctionNum)) > 0) return "申购数量不能超过" + auctionNum + "吨";
        if (!steps(q.subtract(BigDecimal.valueOf(startWeight)), addQuantity)) return "申购数量须按" + addQuantity + "吨递增";
        return null;
    }

    /** Whether the amount is a whole number of steps (any amount when there is no step). */
    private static boolean steps(BigDecimal amount, double step) {
        return step <= 0 || amount.remainder(BigDecimal.valueOf(step)).signum() == 0;
    }

    public interface BidDialogCallback {
        void onCancel();

        void onConfirm(String price, String quantity);
    }
}
