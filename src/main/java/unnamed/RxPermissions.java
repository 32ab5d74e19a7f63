/*
 * request checks the permissions at once. If any is missing, it checks again on subscription, then
 * passes a new request code to a retained headless RequestFragment, which maps the code to an
 * AsyncSubject and completes that subject from onRequestPermissionsResult. The fragment is found
 * by tag, so every RxPermissions on one activity shares it. nextCode is static, so request codes
 * are shared across instances.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Asks the activity for permissions and emits once whether all were granted: at once when they
 * already are, else after the system's answer to the request (through a headless fragment).
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    /**
     * Goes up by one on every system request, but only its low eight bits reach the system, so
     * code 257 arrives as 1.
     */
    private static int nextCode = 1;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list also passes, because granted loops over nothing and returns
        // true.
        if (granted(permissions)) {
            return Observable.just(true);
        }
        // defer repeats the check at subscription time, since a permission may have been granted
        // between building and subscribing.
        return Observable.defer(() -> {
            if (granted(permissions)) {
                return Observable.just(true);
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new RequestFragment();
                // commitNow attaches the fragment synchronously, so the fragment can issue the
                // request right after.
                fm.beginTransaction().add(f, TAG).commitNow();
            }
            return f.ask(nextCode++, permissions);
        });
    }

    public Observable<Boolean> requestPermissions(String... permissions) {
        return request(permissions);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean granted(String... permissions) {
        for (String p : permissions) {
            if (!isGranted(p)) {
                return false;
            }
        }
        return true;
    }

    /** Receives the system's answer to the permission request. */
    public static class RequestFragment extends Fragment {
        private final java.util.Map<Integer, AsyncSubject<Boolean>> pending = new java.util.HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeping the instance keeps the pending map alive when the activity is recreated
            // while the system dialog is open.
            setRetainInstance(true);
        }

        Observable<Boolean> ask(int code, String[] permissions) {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            // AsyncSubject emits only its last value, on completion, and replays it to later
            // subscribers, so the answer is kept.
            pending.put(code & 0xff, subject);
            requestPermissions(permissions, code & 0xff);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            AsyncSubject<Boolean> subject = pending.remove(requestCode);
            if (subject == null) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every entry must be granted.
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
