package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The activity on top of the app's stack. */
public class TopActivityHolder {

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
