package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.CreateBillActivity;

/** Built by the hand-written DaggerCreateBillComponent. */
public interface CreateBillComponent {
    void inject(CreateBillActivity activity);
}
