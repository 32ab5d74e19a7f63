/*
 * Provides a default size of 256 by 35 as an immutable width and height pair.
 */
package unnamed;

import com.google.auto.value.AutoValue;

public final class Sizes {

  private Sizes() {
    // no instances
  }

  public static Size2 defaultSize() {
    return Size2.of(256, 35);
  }

  @AutoValue
  public abstract static class Size2 {

    public static Size2 of(int width, int height) {
      // AutoValue generates the concrete class and its value-based equals, hashCode and toString.
      return new AutoValue_Sizes_Size2(width, height);
    }

    public abstract int width();

    public abstract int height();
  }
}
