/*
 * Declares the callbacks of the company list view, which receive the member list, an operation's
 * result and the provinces as raw BaseResultData.
 */
package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

/** The company list (CompanyMemberActivity). */
public interface CompanyMemberContract {
    interface View extends IView {
        void showMemberList(BaseResultData baseResultData);

        void showOperationResult(BaseResultData baseResultData);

        void showProvinces(BaseResultData baseResultData);
    }
}
