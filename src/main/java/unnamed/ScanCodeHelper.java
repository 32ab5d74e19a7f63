package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

/**
 * The QR scanner. The camera scanner is a device app reached by the ZXing scan intent; its answer
 * (the scanned text, extra "SCAN_RESULT") comes back through onActivityResult, which is also how a
 * test hands in scanned text. The text goes on to the target screen as the extra "content".
 */
public class ScanCodeHelper {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_RESULT = "SCAN_RESULT";

    public static void startScan(Context context, int requestCode, Fragment fragment) {
        try {
            fragment.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到扫码程序");
        }
    }

    /** On a scan answer for this request, opens the target screen with the scanned text. */
    public static void handleScanResult(int requestCode, int resultCode, Intent data, int scanRequestCode,
                                        Activity activity, Class<? extends Activity> target) {
        if (requestCode != scanRequestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String content = data.getStringExtra(EXTRA_RESULT);
        if (content == null) {
            return;
        }
        activity.startActivity(new Intent(activity, target).putExtra("content", content));
    }

    /** The payload of a login QR code (after its prefix): Base64 of UTF-8 text. */
    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
