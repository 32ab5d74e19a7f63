/*
 * Puts the given CountDownHelper into the activity's presenter field, replacing any earlier value,
 * with no null check.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.AddRankActivity;

/** Hands AddRankActivity its code-button countdown. */
public final class CountDownInjector {
    private CountDownInjector() {
    }

    public static void injectCountDownHelper(AddRankActivity activity, CountDownHelper helper) {
        activity.presenter = helper;
    }
}
