package unnamed;

import android.util.Pair;

/** Settings of circle mode, where the app's views are tagged from a debugger. */
public class CircleConfig {
    private static CircleConfig instance;

    private boolean enabled = true;

    public interface Callback {
        void onResult(Pair<Integer, byte[]> result);
    }

    public static CircleConfig getInstance() {
        if (instance == null) {
            instance = new CircleConfig();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
