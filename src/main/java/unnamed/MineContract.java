/*
 * Callbacks the mine tab receives: auth state, channel config and custom info as BaseResultData,
 * the power response as a raw ResponseBody, and onRefreshFinished once that request ends.
 */
package unnamed;

import android.content.Intent;

import com.sylaza.oilbuy.bean.BaseResultData;

import okhttp3.ResponseBody;

/** The mine tab (MineFragment). */
public interface MineContract {
    interface MineView extends LifecycleProvider {
        void onAuthStatusResult(BaseResultData authResp);

        void onChannelResult(BaseResultData channelResp);

        void onCustomInfoResult(BaseResultData infoResp);

        void onPowerResponse(ResponseBody responseBody);

        void onIntentReceived(Intent intent);

        void onRefreshFinished();
    }
}
