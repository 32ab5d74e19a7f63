package unnamed;

import android.content.Intent;

/** Launcher: privacy consent, then login or the main screen. */
public interface LauncherContract {
    interface LauncherView extends ViewContract {
        void closePage();

        void handleNewIntent(Intent intent);

        void uploadKeyValue();

        void onEmptyEvent();

        void onNothing();
    }
}
