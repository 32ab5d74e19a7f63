/*
 * Immutable value pairing a SurfaceConfig type and size; equality, hashing and toString all come
 * from just these two fields.
 */
package unnamed;

import java.util.Objects;

public final class AutoValue_SurfaceConfig extends SurfaceConfig {

  private final SurfaceConfig.ConfigType configType;
  private final SurfaceConfig.ConfigSize configSize;

  public AutoValue_SurfaceConfig(
      SurfaceConfig.ConfigType configType,
      SurfaceConfig.ConfigSize configSize) {
    // A null argument throws NullPointerException with "Null configType" or "Null configSize", so
    // the getters, equals and hashCode never see null.
    Objects.requireNonNull(configType, "Null configType");
    this.configType = configType;
    Objects.requireNonNull(configSize, "Null configSize");
    this.configSize = configSize;
  }

  @NeverNull
  @Override
  public SurfaceConfig.ConfigSize getConfigSize() {
    return configSize;
  }

  @NeverNull
  @Override
  public SurfaceConfig.ConfigType getConfigType() {
    return configType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any SurfaceConfig through its getters, not only this class, so another
    // subclass with an equal type and size counts as equal.
    if (o instanceof SurfaceConfig) {
      SurfaceConfig that = (SurfaceConfig) o;
      return this.configType.equals(that.getConfigType())
          && this.configSize.equals(that.getConfigSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, XORs the type hash, multiplies again and XORs the size
    // hash; int overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= configType.hashCode();
    h$ *= 1000003;
    h$ ^= configSize.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SurfaceConfig{"
        + "configType=" + configType + ", "
        + "configSize=" + configSize
        + "}";
  }

}
