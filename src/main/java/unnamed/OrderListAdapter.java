/*
 * Binds each order row in a RecyclerView list. convert() fills the text fields from the order
 * item, loads its product image with Glide, maps the numeric order status to a coloured label and
 * decides which action buttons show. It also writes buttonType1 and buttonType2 onto the item to
 * record which action the first two buttons currently offer. Every click goes first to
 * ClickTracker and then to the OrderActionListener set through setListener. The date helpers parse
 * yyyy-MM-dd HH:mm:ss text and return false or 0 on bad input.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.OrderListDataBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListDataBean.DataBean.DataBeanY, BaseViewHolder> {

    /**
     * Set through setListener; every click handler in convert() calls it.
     */
    public OrderActionListener listener;
    /**
     * Used to resolve colours and as the Glide request context.
     */
    public Context context;
    public String prefix = "";

    public List<Integer> selectedIds = new ArrayList<>();
    public String keyword;

    // Constructor
    public OrderListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    // Convert duration to formatted string
    private String formatDuration(long durationMillis) {
        // Example: 3,723,000 ms gives 1 hour, then 123,000 % 3,600,000 / 60,000 = 2 minutes, then
        // 3,000 / 1,000 = 3 seconds, so the result is 1时2分3秒. Negative input yields negative
        // parts.
        long hours = durationMillis / 3600000; // 1 hour = 3600000 milliseconds
        long minutes = (durationMillis % 3600000) / 60000; // 1 minute = 60000 milliseconds
        long seconds = (durationMillis % 60000) / 1000;

        return hours + "时" + minutes + "分" + seconds + "秒";
    }

    // Check if the first date-time string occurs after the second date-time string
    private boolean isAfter(String dateTimeString1, String dateTimeString2) {
        // A new formatter is built per call. If either string is null or fails to parse, the
        // exception is caught and the result is false, the same as for equal or earlier times.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateTime1 = dateTimeFormat.parse(dateTimeString1);
            Date dateTime2 = dateTimeFormat.parse(dateTimeString2);
            return dateTime1.getTime() > dateTime2.getTime();
        } catch (Exception e) {
            return false;
        }
    }

    // Calculate the time difference in milliseconds between two date-time strings
    private long getTimeDifference(String dateTimeString1, String dateTimeString2) {
        // Returns first minus second, so a later first time is positive; two strings one hour
        // apart give 3,600,000. A parse failure returns 0, which cannot be told apart from equal
        // times.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateTime1 = dateTimeFormat.parse(dateTimeString1);
            Date dateTime2 = dateTimeFormat.parse(dateTimeString2);
            return dateTime1.getTime() - dateTime2.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(BaseViewHolder holder,  final OrderListDataBean.DataBean.DataBeanY item) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse it for another item
        // along with the listeners set below.
        holder.setIsRecyclable(false);

        // tv_refresh_time is made visible and grey here; its text is then replaced below with the
        // plate numbers.
        holder.setText(R.id.tv_orderno, item.getOrderId())
                .setText(R.id.tv_company, item.getWarehouseName())
                .setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_time, "单价: ¥" + item.getTransactionPrice()+" - 合计: ¥" + item.getAmount())
                .setText(R.id.tv_end_time, "截止时间:" + item.getDeadlineTime())
                .setText(R.id.tv_current_num, item.getQuantity()+"吨/")
                .setText(R.id.tv_nums, item.getDeliverAmount()+"吨").setGone(R.id.tv_refresh_time,true)
                .setTextColor(R.id.tv_refresh_time,context.getResources().getColor(R.color.color66));

        // Null or empty plate numbers leave just the label.
        if (TextUtils.isEmpty(item.getTruckNos())){
            holder.setText(R.id.tv_refresh_time,"车牌号:");
        }else {
            holder.setText(R.id.tv_refresh_time,"车牌号:"+ item.getTruckNos());
        }

        // A null path or a bare "/" falls back to the bundled default image. Otherwise the
        // relative path is appended to the cloud file base URL.
        if(item.getProductImgPath()!=null&&!item.getProductImgPath().equals("/")){
            Glide.with(context).load(ApiEndpoints.getCloudSaveFileUrl()+item.getProductImgPath()).into(((ImageView) holder.getView(R.id.iv_head)));
        }else{
            Glide.with(context).load(R.mipmap.ic_default).into(((ImageView) holder.getView(R.id.iv_head)));

        }



        // The row tap catches and prints any exception from the listener, including one from a
        // listener that was never set.
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                // Each click handler reports the click to ClickTracker before calling the
                // listener.
                ClickTracker.trackViewClick(this, v);
                try {
                    listener.onItemClick(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Status codes map to labels and colours. Red marks 0, -4, -7 and -9; grey marks -1, -2,
        // -5 and -10; green marks 1, 2, 5, 8, 9, -3 and -6. Codes 7 and -11 have their own
        // colours, and any other code takes the default label.
        switch (item.getOrderStatus()) {
            case 2:
            case 5:
                holder.setText(R.id.tv_state, "提货中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case 1:
                holder.setText(R.id.tv_state, "已支付").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case 8:
            case 9:
                holder.setText(R.id.tv_state, "已完成").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case 0:
                holder.setText(R.id.tv_state, "待支付").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case -1:
                holder.setText(R.id.tv_state, "已取消").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color_B8B8B8));
                break;
           case -2:
                holder.setText(R.id.tv_state, "支付超时").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color_B8B8B8));
                break;
            case -3:
            case -6:
                holder.setText(R.id.tv_state, "同步中").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color00cc00));
                break;
            case -4:
                holder.setText(R.id.tv_state, "余额不足").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
            case -5:
                holder.setText(R.id.tv_state, "创建失败").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color_B8B8B8));
                break;
            case -9:
                holder.setText(R.id.tv_state, "待确认").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
             case -7:
                holder.setText(R.id.tv_state, "合同余额不足").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
                 case 7:
                holder.setText(R.id.tv_state, "提货截止").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color_FF6F00));
                break;
             case -10:
                holder.setText(R.id.tv_state, "已关闭").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color_B8B8B8));
                break;
            case -11:
                holder.setText(R.id.tv_state, "订单冻结").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.colorC7003A));
                break;
                  default:
                holder.setText(R.id.tv_state, "带生效").setTextColor(R.id.tv_state, context.getResources().getColor(R.color.color22cdc1));
                break;


        }



        // tv_text1 uses setVisible, so when hidden it keeps its space in the layout. buttonType1
        // becomes 3 with the pay label and 7 with the complete label, and is left unchanged when
        // the button is hidden.
        if (item.getOrderStatus() == 0) {
            holder.setVisible(R.id.tv_text1, true)
                    .setText(R.id.tv_text1, "支付");
            item.setButtonType1(3);
        } else if (item.getOrderStatus() == 1 || item.getOrderStatus() == 5 || item.getOrderStatus() == 2) {
            holder.setVisible(R.id.tv_text1, true)
                    .setText(R.id.tv_text1, "完成");
            item.setButtonType1(7);
        } else {
            holder.setVisible(R.id.tv_text1, false)
                    .setText(R.id.tv_text1, "支付");
        }

        // This is the quantity still available for pickup. Example: quantity 30 and estimated 20
        // give 10, so an order with status 1 or 2 offers the create-pickup button; at 0 or below
        // it does not.
        BigDecimal nums = item.getQuantity().subtract(item.getEstimateQuantity());

        // buttonType2 becomes 5 for cancel and 6 for create-pickup, and keeps its previous value
        // when the button is hidden.
        if (item.getOrderStatus() == 0) {
            holder.setVisible(R.id.tv_text2, true)
                    .setText(R.id.tv_text2, "取消订单");
            item.setButtonType2(5);
        } else if ((item.getOrderStatus() == 1 || item.getOrderStatus() == 2) && (nums.doubleValue() > 0)) {
            holder.setVisible(R.id.tv_text2, true)
                    .setText(R.id.tv_text2, "创建提货单");
            item.setButtonType2(6);
        } else {
            holder.setVisible(R.id.tv_text2, false)
                    .setText(R.id.tv_text2, "创建提货单");
        }

        // The delete button is shown for status -1 or for order type -2 or -5, and removed from
        // the layout otherwise, unlike tv_text1 and tv_text2, which keep their space.
        if(item.getOrderStatus() == -1 || item.getOrderType() == -2 || item.getOrderType() == -5) {
            holder.setGone(R.id.tv_text7, true).setText(R.id.tv_text7, "删除");
        } else {
            holder.setGone(R.id.tv_text7, false);
        }

        // Both labels of tv_text1 call onPay; buttonType1 on the item records which label was
        // shown.
        holder.getView(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onPay(item);
            }
        });

        // Both labels of tv_text2 call onCancelOrder, including create-pickup; buttonType2 on the
        // item records which label was shown.
        holder.getView(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onCancelOrder(item);
            }
        });

        holder.getView(R.id.tv_text3).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onViewBills(item);
            }
        });

        holder.getView(R.id.tv_text7).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onDelete(item);
            }
        });

        // Entrust shows where onEntrust acts: a paid order to entrust, or an entrusted one to cancel.
        holder.setGone(R.id.tv_text4, item.getOrderStatus() == 1 || item.getClientState() == 1)
                .setText(R.id.tv_text4, item.getClientState() == 1 ? "取消委托" : "委托");
        // Both labels call onEntrust; the item's clientState tells entrusting apart from
        // cancelling it.
        holder.getView(R.id.tv_text4).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onEntrust(item);
            }
        });

        // Like tv_text3, the appeal and detail buttons keep the layout's visibility.
        holder.getView(R.id.tv_text5).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onAppeal(item);
            }
        });

        holder.getView(R.id.tv_text6).setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackedClick
            public void onClick(View v) {
                ClickTracker.trackViewClick(this, v);
                listener.onViewDetail(item);
            }
        });
    }


    @Override
    public OrderListDataBean.DataBean.DataBeanY getItem(int position) {
        return super.getItem(position);
    }


    /**
     * One callback per row button (tv_text1 onPay, tv_text2 onCancelOrder, tv_text3 onViewBills,
     * tv_text4 onEntrust, tv_text5 onAppeal, tv_text6 onViewDetail, tv_text7 onDelete) and the row
     * tap (onItemClick).
     */
    public interface OrderActionListener {
        void onPay(OrderListDataBean.DataBean.DataBeanY item);
        void onEntrust(OrderListDataBean.DataBean.DataBeanY item);
        void onItemClick(OrderListDataBean.DataBean.DataBeanY item);
        void onCancelOrder(OrderListDataBean.DataBean.DataBeanY item);

        void onViewBills(OrderListDataBean.DataBean.DataBeanY item);

        void onAppeal(OrderListDataBean.DataBean.DataBeanY item);

        void onViewDetail(OrderListDataBean.DataBean.DataBeanY item);

        void onDelete(OrderListDataBean.DataBean.DataBeanY item);

    }
    
    /**
     * Must be set before any button is tapped, since every handler calls it.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }



    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPrefix(String s) {
        this.prefix = s;
    }
}
