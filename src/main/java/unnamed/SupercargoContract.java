package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/** Escort (押运员) screens: the list and the form share one presenter and these callbacks. */
public interface SupercargoContract {
    interface View extends LifecycleProvider {
        /** The list page (named so by the screens). */
        void onErrorResult(BaseResultData data);

        void onDeleteResult(BaseResultData data);

        void onDetailResult(BaseResultData data);

        void onSubmitResult(BaseResultData data);

        void onCheckResult(BaseResultData data);

        void onSaveResult(BaseResultData data);

        void onUpdateResult(BaseResultData data);

        void onUploadResult(ResponseBody body);
    }

    interface Model extends ModelContract {
        /** GetGridJson: a page of escorts. */
        ApiCall<BaseResultData> postA(JsonObject params);

        /** DeleteForm. */
        ApiCall<BaseResultData> postB(JsonObject params);

        /** GetFormJson. */
        ApiCall<BaseResultData> postC2(JsonObject params);

        /** SumbitForm. */
        ApiCall<BaseResultData> postD(JsonObject params);

        /** The linked phone numbers of an escort. */
        ApiCall<BaseResultData> postZ1(JsonObject params);

        /** Links a phone number. */
        ApiCall<BaseResultData> postN0(JsonObject params);

        /** Unlinks a phone number. */
        ApiCall<BaseResultData> postB2(JsonObject params);

        ApiCall<ResponseBody> postUpload(MultipartBody body);
    }
}
