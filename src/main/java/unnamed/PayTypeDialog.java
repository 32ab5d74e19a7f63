/*
 * Shows a full-width, centred dialog with one radio button per pay card and reports the chosen
 * card to a PayTypeCallback when confirm is tapped. onCreate inflates the layout and looks up
 * every view, so setPayCards and all text setters must run after it, for example after show().
 * setPayCards stores the list and adds buttons whose view ids equal list indexes. The group's
 * check listener uses that id to copy the card's fields into the selected fields, and onClick
 * reads them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.PayCardInfoBean;

import java.util.List;

public class PayTypeDialog extends Dialog implements View.OnClickListener {

    public TextView titleView, confirmView, cancelView;
    private Context context;
    public RadioGroup radioGroup;
    public PayTypeCallback callback;
    /**
     * Not read or written by the code shown here.
     */
    public int selectedIndex = 0;
    public RadioButton radioButton;
    /**
     * Indexes in this list double as the radio button ids, which is how a checked id is turned
     * back into a card.
     */
    public List<PayCardInfoBean.DataBean> payCards;
    /**
     * Stays null until a card is checked, which blocks confirm.
     */
    public String selectedPayType;
    public String selectedPayment = "8";
    public double selectedAmount = 1;

    public PayTypeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public PayTypeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Builds one radio button whose view id is the card's index. When payType is one of four bank
     * names, it rewrites that card's pay type to a fixed code. Any other name keeps the card's
     * existing pay type. payCards must already hold the list, which setPayCards ensures before
     * calling this.
     */
    public void addPayOption(RadioGroup radioGroup, String label, String payType, final int id) {

        RadioButton button = new RadioButton(getContext());
        button.setText(label);
        switch (payType) {
            case "中国银行":
                payCards.get(id).setPayType("104");
                break;
            case "中国农业银行":
                payCards.get(id).setPayType("103");
                break;
            case "中国工商银行":
                payCards.get(id).setPayType("102");
                break;
            case "中国建设银行":
                payCards.get(id).setPayType("105");
                break;
            default:
                break;
        }
        // This id is what onCheckedChanged passes to payCards.get. For example, the third card
        // gets id 2.
        button.setId(id);
        //设置字体大小
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ToastUtils.getResources().getDimension(R.dimen.sp_7));
        //设置字体颜色
        button.setTextColor(ToastUtils.getResources().getColor(R.color.color_158BF9));
        //设置按钮图标
        button.setButtonDrawable(R.drawable.selector_radio);
        //设置按钮的间距
        button.setPadding(5, 10, 5, 10);
        radioGroup.addView(button);
        // This listener only records the click for tracking. Checking itself is handled by the
        // group's listener set in onCreate.
        button.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
            }
        });
    }

    /**
     * 设置取消按钮显示内容
     *
     * @param content 显示内容
     */
    public void setCancelText(String content) {
        // cancelView is null until onCreate runs, so these setters only work after the dialog has
        // been created.
        this.cancelView.setText(content);
    }

    /**
     * 设置取消按钮显示内容及颜色
     *
     * @param content 显示内容
     * @param color   显示颜色
     */

    public void setCancelTextColor(String content, int color) {
        this.cancelView.setText(content);
        this.cancelView.setTextColor(color);
    }

    /**
     * 设置取消按钮文字等风格
     *
     * @param content  取消按钮显示内容
     * @param color    取消按钮文字颜色
     * @param fontSize 显示文作字体大小
     */

    public void setCancelTextStyle(String content, int color, int fontSize) {
        this.cancelView.setText(content);
        this.cancelView.setTextColor(color);
        // The one-argument setTextSize treats fontSize as sp. The radio buttons use a pixel size
        // instead.
        this.cancelView.setTextSize(fontSize);

    }

    /**
     * 设置默认监听
     *
     * @param onPayTypeCallback 监听事件
     */

    public void setCallback(PayTypeCallback onPayTypeCallback) {
        // onClick calls this callback directly on both buttons, so set it before the user can tap
        // them.
        this.callback = onPayTypeCallback;
    }

    /**
     * 设置确定按钮显示内容
     *
     * @param content 显示内容
     */

    public void setConfirmText(String content) {
        // confirmView, like the other views, is found in onCreate.
        this.confirmView.setText(content);
    }

    /**
     * 设置确定按钮显示内容及颜色
     *
     * @param content 显示内容
     * @param color   显示颜色
     */

    public void setConfirmTextColor(String content, int color) {
        this.confirmView.setText(content);
        this.confirmView.setTextColor(color);

    }

    /**
     * 设置确定按钮文字等风格
     *
     * @param content  确定按钮显示内容
     * @param color    确定按钮文字颜色
     * @param fontSize 显示文作字体大小
     */

    public void setConfirmTextStyle(String content, int color, int fontSize) {
        this.confirmView.setText(content);
        this.confirmView.setTextColor(color);
        this.confirmView.setTextSize(fontSize);
    }

    public void setPayCards(List<PayCardInfoBean.DataBean> cards) {
        this.payCards = cards;
        // Appends buttons to the existing group. For example, cards named A and B give buttons
        // labelled 网银支付-A and 网银支付-B with ids 0 and 1. Calling this again adds another set of
        // buttons.
        for (int i = 0; i < cards.size(); i++) {
            addPayOption(radioGroup, "网银支付-" + cards.get(i).getName(), cards.get(i).getName(), i);
        }
    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */

    public void setTitleText(String title) {
        // titleView is found in onCreate, so this setter only takes effect afterwards.
        this.titleView.setText(title);
    }

    /**
     * 设置标题文字颜色及内容
     *
     * @param text  标题内容
     * @param color 标题颜色
     */

    public void setTitleTextColor(String text, int color) {
        this.titleView.setText(text);
        this.titleView.setTextColor(color);

    }

    /**
     * 设置标题风格
     *
     * @param content  标题内容
     * @param color    标题字体颜色
     * @param fontSize 标题大小
     */

    public void setTitleTextStyle(String content, int color, int fontSize) {
        this.titleView.setText(content);
        this.titleView.setTextColor(color);
        this.titleView.setTextSize(fontSize);

    }

    /**
     * 设置标题是否可见
     *
     * @param partmentVisibility 是否可见状态 View.GONE,View.VISIBLE等
     */

    public void setTitleVisibility(int partmentVisibility) {
        // Takes a View visibility constant such as View.GONE or View.VISIBLE.
        titleView.setVisibility(partmentVisibility);
    }


    /**
     * 处理确定和取消按钮的点击
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        // Tracks the click before routing it by view id.
        ClickTracker.trackViewClick(this, v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Without a checked card, a toast asks the user to choose and the callback is not
                // called.
                if (TextUtils.isEmpty(selectedPayType)) {
                    ToastUtils.show("请选择支付方式");
                } else {
                    // Every assignment in this class sets selectedAmount to 1, so the amount
                    // passed here is 1 unless outside code changes the public field.
                    callback.onConfirm(selectedPayType, selectedPayment, selectedAmount);
                }
                break;
            case R.id.tv_cancle:
                callback.onCancel();
                break;
        }
    }

    /**
     * The dialog does not dismiss itself on either button. Whatever implements these methods
     * decides what happens next.
     */
    public interface PayTypeCallback {
        void onConfirm(String payType, String payment, double amount);

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_paytype);
        // The window returns its own attribute object, so the width here and the gravity set below
        // both land on it before setAttributes applies them.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // Neither an outside tap nor back closes the dialog, which leaves the two buttons as the
        // only exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = (TextView) findViewById(R.id.tv_title);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroupId);
        radioButton = (RadioButton) findViewById(R.id.rb_1);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        // Both buttons share onClick, which tells them apart by view id.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        //选中后记录对应的支付方式
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(this, group, checkedId);
                // Checking an id that is not a card index keeps the previous selection. The
                // amount is always reset to 1.
                switch (checkedId) {
                    // Cases 0 to 3 index the list without a size or null check. Each case copies
                    // the card's payment and pay type.
                    case 0:
                        selectedAmount = 1;
                        selectedPayment = payCards.get(0).getPayment();
                        selectedPayType = payCards.get(0).getPayType();
                        break;
                    case 1:
                        selectedAmount = 1;
                        selectedPayment = payCards.get(1).getPayment();
                        selectedPayType = payCards.get(1).getPayType();
                        break;
                    case 2:
                        selectedAmount = 1;
                        selectedPayment = payCards.get(2).getPayment();
                        selectedPayType = payCards.get(2).getPayType();
                        break;
                    case 3:
                        selectedAmount = 1;
                        selectedPayment = payCards.get(3).getPayment();
                        selectedPayType = payCards.get(3).getPayType();
                        break;
                    default:
                        // Ids of 4 and up pass through this bounds check. For example, id 4 with
                        // four cards is ignored. Clearing the group reports -1, which also falls
                        // here and changes nothing.
                        if (payCards != null && checkedId >= 0 && checkedId < payCards.size()) {
                            selectedAmount = 1;
                            selectedPayment = payCards.get(checkedId).getPayment();
                            selectedPayType = payCards.get(checkedId).getPayType();
                        }
                        break;
                }
            }
        });

    }


}
