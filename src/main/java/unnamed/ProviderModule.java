/*
 * Dagger module whose unscoped binding makes a new ProvidedInstance for each injection.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides a new ProvidedInstance. */
@Module
public class ProviderModule {

    @Provides
    ProvidedInstance provideInstance() {
        return new ProvidedInstance();
    }
}
