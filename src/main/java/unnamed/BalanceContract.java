/*
 * Callbacks that BalancePresenter uses to hand the qualification query, upload and submit results
 * to the screen.
 */
package unnamed;

import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** The user's own qualifications (TescoUploadQualiActivity); the calls are UploadQualiContract.Model's. */
public interface BalanceContract {
    interface View extends IView {
        void onQueryResult(BaseResultData data);

        void onDeleteResult(BaseResultData data);

        /**
         * The picture upload result arrives as a raw ResponseBody rather than as a BaseResultData.
         */
        void onUploadImageResult(ResponseBody responseBody);

        void onSubmitResult(BaseResultData data);

        void finishPage();
    }
}
