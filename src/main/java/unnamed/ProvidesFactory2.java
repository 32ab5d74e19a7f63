/*
 * Adapts a ProviderModule to MapProvider: each get() call asks module.provideInstance() for a
 * fresh result and passes it through Preconditions.checkNotNull with a null message, while the
 * static provideInstance calls the module without that check.
 */
package unnamed;

public final class ProvidesFactory2 implements MapProvider<ProvidedInstance> {
  private final ProviderModule module;

  public ProvidesFactory2(ProviderModule module) {
    this.module = module;
  }

  @Override 
  public ProvidedInstance get() {
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapProvider<ProvidedInstance> create(ProviderModule module) {
    return new ProvidesFactory2(module);
  }

  public static ProvidedInstance provideInstance(ProviderModule module) {
    return module.provideInstance();
  }
}
