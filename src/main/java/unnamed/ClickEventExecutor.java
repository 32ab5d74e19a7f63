/*
 * Computes an image hash for a clicked ImageView on one background thread, then dispatches the
 * click. executeClick queues a task that goes through runClickEvent to processClick. processClick
 * reads or fills the shared ImageHasher cache, which is keyed by the view's hashCode. It copies
 * the hash onto matching EventField entries and hands the event to EventDispatcher in its finally
 * block, so dispatch happens even when no hash was set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * ClickEventAsyncExecutor
 */
public class ClickEventExecutor {
    public static final String TAG = "GIO.ClickEventAsyncExecutor";
    private static ClickEventExecutor instance;
    private final Executor executor;

    private ClickEventExecutor() {
        // A single worker thread handles queued clicks one at a time, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    public static ClickEventExecutor getInstance() {
        if (instance == null) {
            instance = new ClickEventExecutor();
        }

        return instance;
    }

    private boolean isSameClick(EventField field, ClickEvent event) {

        if (field != null && field.path != null) {
            // A field matches only when both path and index equal the event's. A null field or a
            // null path never matches.
            return field.path.equals(event.path) && field.index == event.index;
        }

        return false;
    }

    public static void runClickEvent(ClickEventExecutor executor, WeakReference reference, ClickEvent clickEvent, final EventFields eventFields) {
        executor.processClick(reference, clickEvent, eventFields);
    }

    private void processClick(WeakReference<View> view, ClickEvent clickEvent, final EventFields eventFields) {
        try {
            ImageView imageView = null;
            if (view.get() instanceof ImageView) {
                imageView = (ImageView) view.get();
            }
            // This return still runs the finally block, so a cleared reference or a non-image view
            // is dispatched without a dhash being set here.
            if (imageView == null) {
                return;
            }

            // A view whose hashCode is already cached reuses the stored hash instead of
            // recomputing it.
            if (ImageHasher.cache.containsKey(imageView.hashCode())) {
                String existDHashCode = ImageHasher.cache.get(imageView.hashCode());
                clickEvent.dhash = existDHashCode;
            } else {
                String dhashCode = ImageHasher.hash(imageView);
                clickEvent.dhash = dhashCode;
                ImageHasher.cache.put(imageView.hashCode(), dhashCode);
            }
            GioLogger.debug(TAG, "Dhashcode: " + clickEvent.dhash);

            // plus elements path to identify the click event
            if(null!=eventFields) {
                for (EventField field : eventFields.fields) {
                    if (isSameClick(field, clickEvent)) {
                        field.dhash = clickEvent.dhash;
                    }
                }
            }
        } catch (Throwable e) {
            // Hashing failures are printed and swallowed, so the dispatch in finally is not
            // skipped.
            e.printStackTrace();
        } finally {
            EventDispatcher.dispatch(eventFields, clickEvent);
            // keep the hash cache small
            if (ImageHasher.cache.size() > 100) {
                ImageHasher.cache.clear();
            }

        }
    }

    public void executeClick(final WeakReference<View> view, final ClickEvent clickEvent, final EventFields eventFields) {
        // The reference is checked here on the calling thread and again inside processClick,
        // because the view may be collected before the task runs.
        if (view.get() == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                runClickEvent(ClickEventExecutor.this, view, clickEvent, eventFields);
            }
        });
    }
}
