/*
 * Contract for an object that exposes an options identifier and turns a non-null list of camera
 * descriptors into another non-null list.
 */
package unnamed;

import java.util.List;

public interface Interceptor {

    /**
     * 以一个新对象创建的默认选项.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    Identifier DEFAULT_OPTIONS =
            Identifier.of(new Object());

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    Identifier getOptions();

    @NonNull
    List<CameraDescriptor> process(@NonNull List<CameraDescriptor> cameraControls);
}
