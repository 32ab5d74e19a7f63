/*
 * Writes the given presenter straight into SearchRecordActivity's mPresenter field, so that field
 * must be accessible from this class.
 */
package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.SearchRecordActivity;

/** Sets the product search's presenter. */
public final class SearchRecordActivity_MembersInjector {
    private SearchRecordActivity_MembersInjector() {
    }

    public static void injectMPresenter(SearchRecordActivity instance, SearchRecordPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
