/*
 * One shared factory instance, yet each get builds a new TextStylerImpl, so callers always receive
 * separate objects.
 */
package unnamed;

public final class SingletonFactory implements MapProvider<TextStylerImpl> {

  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public static MapProvider<TextStylerImpl> getInstance() {
    return INSTANCE;
  }

  @Override
  public TextStylerImpl get() {
    return new TextStylerImpl();
  }
}
