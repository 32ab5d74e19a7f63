/*
 * Defines the internal control surface of a camera. open, close and release drive its lifecycle,
 * and the resulting State values are published through an Observable. Use cases are attached and
 * detached in batches. It also exposes control, config, repository, info and linked cameras on top
 * of CameraBase and UseCase listening.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.LinkedHashSet;

public interface CameraInternal extends CameraBase, UseCase.Listener {
    @NonNull
    Observable<CameraInternal.State> getStateObservable();

    void open();

    void close();

    @NonNull
    ListenableFuture<Void> release();

    @Override
    @NonNull
    CameraControl getCameraControl();

    @Override
    @NonNull
    CameraConfig getConfig();

    @Override
    void setConfig(@Nullable CameraConfig config);

    @Override
    @NonNull
    LinkedHashSet<CameraInternal> getLinkedCameras();

    @NonNull
    CameraRepository getCameraRepository();

    void attachUseCases(@NonNull Collection<UseCase> useCases);

    void detachUseCases(@NonNull Collection<UseCase> useCases);

    @Override
    @NonNull
    CameraInfo getCameraInfo();

    @NonNull
    CameraInfoInternal getCameraInfoInternal();

    /**
     * Each state carries an active flag. PENDING_OPEN, CLOSED and RELEASED are inactive; OPENING,
     * OPEN, CLOSING and RELEASING are active, so a camera still shutting down still counts as
     * active.
     */
    public static enum State {
        PENDING_OPEN(false),
        OPENING(true),
        OPEN(true),
        CLOSING(true),
        CLOSED(false),
        RELEASING(true),
        RELEASED(false);

        private final boolean active;

        private State(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return this.active;
        }
    }
}
