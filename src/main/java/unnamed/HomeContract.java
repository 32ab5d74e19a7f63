package unnamed;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The main screen (HomeActivityActivity) and its home tab (HomeFragment) share HomeView; each
 * overrides the callbacks its presenter delivers, so they are defaults here. Model holds the
 * calls of the main screen's tabs and notice screens.
 */
public interface HomeContract {
    interface HomeView extends LifecycleProvider {
        default void checkVersion(BaseResultData data) {
        }

        default void uploadKeyValue() {
        }

        default void onBodyReceived(ResponseBody body) {
        }

        default void handleNewIntent(Intent intent) {
        }

        default void fetchHomeData() {
        }

        default void onBannerLoaded(BaseResultData data) {
        }

        default void onProductTypesLoaded(BaseResultData data) {
        }

        default void onAdNewsLoaded(BaseResultData data) {
        }

        default void onAuthCheckResult(BaseResultData data) {
        }

        default void onProductsLoaded(BaseResultData data) {
        }

        default void onPriceResult(BaseResultData data) {
        }
    }

    interface Model extends ModelContract {
        ApiCall<BaseResultData> getProductTypes(JsonObject body);

        ApiCall<BaseResultData> getNewsList(JsonObject body);

        ApiCall<BaseResultData> getProducts(JsonObject body);

        ApiCall<BaseResultData> getConfig(JsonObject body);

        ApiCall<BaseResultData> getBanner(JsonObject body);

        ApiCall<BaseResultData> getAuthType(JsonObject body);

        ApiCall<BaseResultData> getPagingNews(JsonObject body);

        ApiCall<BaseResultData> getNews(JsonObject body);

        ApiCall<BaseResultData> getCustomInfo(JsonObject body);

        ApiCall<ResponseBody> getClientsData();
    }
}
