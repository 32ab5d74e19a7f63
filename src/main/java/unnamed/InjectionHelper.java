package unnamed;

import common.WEActivity;

/** Sets a screen's presenter, as a generated members injector does (the hand-written components call it). */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static <P> void injectPresenter(WEActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
