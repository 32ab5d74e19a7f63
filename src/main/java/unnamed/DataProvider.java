/*
 * Interface for opening a CameraInternal by string key and listing the available keys; the nested
 * Factory builds a provider from a Context and configuration objects.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public interface DataProvider {

    @NonNull
    CameraInternal openStore(@NonNull String key) throws StoreOpenException;

    @NonNull
    Set<String> getKeys();

    @Nullable
    Object getSessionToken();

    interface Factory {

        @NonNull
        DataProvider create(@NonNull Context context, @NonNull ProviderConfig cm,
                            @Nullable SessionConfig sessionConfig)
                throws ProviderCreationException;
    }
}
