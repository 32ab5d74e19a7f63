/*
 * Gives SetUpActivity its FileDownloadPresenter by delegating to InjectionHelper.injectPresenter,
 * which decides how the presenter is attached.
 */
package unnamed;

import com.sylaza.oilbuy.mine.ui.activity.SetUpActivity;

/** Hands SetUpActivity its presenter. */
public final class SetUpActivity_MembersInjector {
    private SetUpActivity_MembersInjector() {
    }

    public static void injectPresenter(SetUpActivity activity, FileDownloadPresenter presenter) {
        InjectionHelper.injectPresenter(activity, presenter);
    }
}
