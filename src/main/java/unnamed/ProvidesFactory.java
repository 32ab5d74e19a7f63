/*
 * Dagger factory for PageContract.View built by ViewModule.provideView. get passes the result
 * through Preconditions.checkNotNull with a message about non-Nullable Provides methods. The
 * static provideInstance returns the module's value unchecked.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidesFactory implements Factory<PageContract.View> {
  private final ViewModule module;

  public ProvidesFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PageContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageContract.View> create(ViewModule module) {
    return new ProvidesFactory(module);
  }

  public static PageContract.View provideInstance(ViewModule module) {
    return module.provideView();
  }
}
