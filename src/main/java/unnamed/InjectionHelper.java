package unnamed;

import common.WEActivity;

/** Sets a screen's injected presenter (all its names) for the hand-written components. */
public class InjectionHelper {
    public static <P> void injectPresenter(WEActivity<P> instance, P presenter) {
        instance.presenter = instance.mPresenter = presenter;
    }

    public static <P> void inject(WEActivity<P> instance, P presenter) {
        injectPresenter(instance, presenter);
    }
}
