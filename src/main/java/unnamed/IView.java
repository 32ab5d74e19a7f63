package unnamed;

import android.content.Intent;

/**
 * The view side of every screen contract (also named BaseView, ViewContract and LifecycleProvider,
 * which extend it). The base screens implement all of it.
 */
public interface IView {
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
}
