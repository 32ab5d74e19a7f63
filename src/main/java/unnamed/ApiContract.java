/*
 * Declares the contract between a presenter that turns JSON request bodies into network calls and
 * a view that shows their results. Presenter methods return an ApiCall of BaseResultData, and
 * View2 has a show method named after most of them, such as showAccount for queryAccount and
 * showDetail for queryDetail.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface ApiContract {

  interface Presenter extends ModelContract{

    ApiCall<BaseResultData> queryAccount(JsonObject jsonObject);

    ApiCall<BaseResultData> queryOrders(JsonObject jsonObject);

    ApiCall<BaseResultData> queryDetail(JsonObject jsonObject);

    ApiCall<BaseResultData> queryList(JsonObject jsonObject);

    ApiCall<BaseResultData> queryCount(JsonObject jsonObject);

    /**
     * Unlike the others, this call takes a multipart body and yields a raw ResponseBody, which
     * showFile receives.
     */
    ApiCall<ResponseBody> uploadFile(MultipartBody multipartBody);

    ApiCall<BaseResultData> queryStatus(JsonObject jsonObject);

    ApiCall<BaseResultData> submitForm(JsonObject jsonObject);

    ApiCall<BaseResultData> queryRecord(JsonObject jsonObject);

    ApiCall<BaseResultData> submitOrder(JsonObject jsonObject);
  }

  /**
   * Each show method takes the same result type that the matching presenter call produces.
   */
  interface View2 extends LifecycleProvider {

    void showAccount(BaseResultData accountBean);

    void showOrders(BaseResultData orders);

    void showDetail(BaseResultData response);

    void showStatus(BaseResultData response);

    void showList(BaseResultData response);

    void showCount(BaseResultData response);

    void showFile(ResponseBody response);

    void showForm(BaseResultData response);

    void showRecord(BaseResultData response);

    void showResult(BaseResultData response);
  }
}
