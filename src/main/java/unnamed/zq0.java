package unnamed;

import android.content.Intent;

/**
 * The view side of every screen contract (also named BaseView, ViewContract and LifecycleProvider,
 * which extend it). The base screens implement all of it.
 */
public interface zq0 {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }

    /** Short names: killMyself, launchActivity, showMessage, showLoading, hideLoading. */
    default void R2() {
    }

    default void S4(Intent intent) {
    }

    default void q3(String message) {
    }

    default void r3() {
    }

    default void V2() {
    }
}
