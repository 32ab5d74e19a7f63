/*
 * Assigns SetPwdActivity's countdownHelper field directly, so the activity must already exist when
 * injectCountDownHelper is called.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.SetPwdActivity;

/** Hands SetPwdActivity its code-button countdown. */
public final class SetPwdActivityInjector {
    private SetPwdActivityInjector() {
    }

    public static void injectCountDownHelper(SetPwdActivity activity, CountDownHelper helper) {
        activity.countdownHelper = helper;
    }
}
