package unnamed;

import common.WEActivity;

/** Puts the presenter a hand-written component built into the screen (under each of its field names). */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static <P> void injectPresenter(WEActivity<P> activity, P presenter) {
        activity.presenter = activity.mPresenter = activity.r = presenter;
    }

    public static <P> void inject(WEActivity<P> activity, P presenter) {
        injectPresenter(activity, presenter);
    }
}
