package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;

/** Injects RanksActivity (built by RanksActivityComponent). */
public interface RanksComponent {
    void injectRanksActivity(RanksActivity activity);
}
