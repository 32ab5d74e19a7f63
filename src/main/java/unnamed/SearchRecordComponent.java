package unnamed;

import com.sylaza.oilbuy.mvp.ui.activity.SearchRecordActivity;

/** Injects the product search's presenter (SearchRecordComponentImpl). */
public interface SearchRecordComponent {
    void injectMembers(SearchRecordActivity activity);
}
