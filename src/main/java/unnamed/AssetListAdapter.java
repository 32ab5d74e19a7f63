/*
 * Supplies ConvenientBanner page holders for company asset beans. Each page inflates
 * item_mine_asset and shows the company name, plus either its payment money to two decimals or a
 * mask. Taps go to the registered listener. The hide flag lives on the bean, so after a toggle the
 * listener's onBannerReset is where the caller redraws the banner.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.bean.MineAssetBean;

/**
 * The mine tab's asset accounts as banner pages: a company and its money per page. A tap opens the
 * account, a long tap its goods money; tapping the money hides or shows it (the banner redraws).
 */
public class AssetListAdapter implements CBViewHolderCreator<Holder<MineAssetBean.DataBean.CompanyLstBean>> {
    public interface OnAssetItemListener {
        void onItemClick(MineAssetBean.DataBean.CompanyLstBean bean, int position);

        void onBannerReset(MineAssetBean.DataBean.CompanyLstBean bean, int position);

        void onItemLongClick(MineAssetBean.DataBean.CompanyLstBean bean, int position);
    }

    /**
     * This must be set before any page is tapped, because the click lambdas call it directly.
     */
    private OnAssetItemListener listener;

    public void setOnAssetItemListener(OnAssetItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder<MineAssetBean.DataBean.CompanyLstBean> createHolder() {
        return new Holder<MineAssetBean.DataBean.CompanyLstBean>() {
            // The view is kept from createView so that UpdateUI can find the child views, which
            // means UpdateUI must follow createView on the same holder.
            private View view;

            @Override
            public View createView(Context context) {
                // The view is inflated without a parent, and the returned view is what the banner
                // places on the page.
                view = LayoutInflater.from(context).inflate(R.layout.item_mine_asset, null);
                return view;
            }

            @Override
            public void UpdateUI(Context context, int position, MineAssetBean.DataBean.CompanyLstBean bean) {
                TextView money = view.findViewById(R.id.tv_price);
                View page = view.findViewById(R.id.ll_all);
                ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getCompanyName());
                // When isCloseEye is true the amount shows as four asterisks; otherwise %.2f gives
                // two decimals, so 1234.5 shows as "1234.50".
                money.setText(bean.isCloseEye() ? "****" : String.format("%.2f", bean.getCompanyPaymentMoney()));
                // The listeners are set again on every UpdateUI, so each one captures the bean and
                // position now bound to this page.
                page.setOnClickListener(v -> listener.onItemClick(bean, position));
                // Returning true consumes the long press, so the page's click does not fire as
                // well.
                page.setOnLongClickListener(v -> {
                    listener.onItemLongClick(bean, position);
                    return true;
                });
                money.setOnClickListener(v -> {
                    // The flag is flipped on the bean rather than the holder, so the state stays
                    // with the data. The text itself is only set in UpdateUI, so the listener is
                    // told to reset the banner for the new state to show.
                    bean.setCloseEye(!bean.isCloseEye());
                    listener.onBannerReset(bean, position);
                });
            }
        };
    }
}
