/*
 * Stateless Interceptor shared through INSTANCE; process hands the list to
 * ListTransforms.passthrough, and getOptions defers to OptionsProviderDefaults.
 */
package unnamed;

import java.util.List;

public final class ListPassthroughTransform implements Interceptor {
  public static final ListPassthroughTransform INSTANCE = new ListPassthroughTransform();

  @Override
  public Identifier getOptions() {
    return OptionsProviderDefaults.provideOptions(this);
  }

  @Override
  public final List process(List list) {
    return ListTransforms.passthrough(list);
  }
}
