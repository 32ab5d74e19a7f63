/*
 * The constructor registers the instance for lifecycle callbacks, so each activity created
 * afterward is added to the list on creation and removed on destruction; the other callbacks do
 * nothing. killAll finishes the tracked activities and empties the list. exit runs killAll, then
 * kills the process by its own PID.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the running activities; exit() and appExit() finish them all and end the process. */
public class AppManager extends CacheManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();

    public AppManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the tracked set.
     */
    public List<Activity> getActivityList() {
        return activities;
    }

    public void killAll() {
        // Iterates over a copy so a removal from the list during the loop cannot break the
        // iteration.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        // Cleared now rather than waiting for each activity's onActivityDestroyed callback.
        activities.clear();
    }

    public void exit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void appExit() {
        exit();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
