package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.OrderDetailActivity;

/** Built by the hand-written DaggerOrderDetailComponent. */
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
