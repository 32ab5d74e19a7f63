/*
 * Immutable record of a device's manufacturer, model and SDK version, exposed as a DeviceInfo. The
 * constructor refuses null strings. equals compares the three values against any DeviceInfo
 * through its getters, and hashCode mixes the same three fields.
 */
package unnamed;

public final class DeviceProperties extends DeviceInfo {
  private final String manufacturer;

  private final String model;

  private final int sdkVersion;

  /**
   * A null manufacturer or model throws NullPointerException before the object is built.
   * sdkVersion is stored unchecked, so zero or negative values are kept as given.
   */
  public DeviceProperties(String manufacturer, String model, int sdkVersion) {
    if (manufacturer == null) {
      throw new NullPointerException("Null manufacturer");
    }
    this.manufacturer = manufacturer;
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    this.sdkVersion = sdkVersion;
  }

  @NonNull
  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @NonNull
  @Override
  public String getModel() {
    return model;
  }

  @Override
  public int getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reading the other side through getters lets this equal any DeviceInfo implementation holding
    // the same three values.
    if (o instanceof DeviceInfo) {
      DeviceInfo that = (DeviceInfo) o;
      return this.manufacturer.equals(that.getManufacturer())
          && this.model.equals(that.getModel())
          && this.sdkVersion == that.getSdkVersion();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, so equal field values
    // always give equal hashes between DeviceProperties instances.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= model.hashCode();
    h$ *= 1000003;
    h$ ^= sdkVersion;
    return h$;
  }

  @Override
  public String toString() {
    return "DeviceProperties{"
        + "manufacturer=" + manufacturer
        + ", "
        + "model=" + model
        + ", "
        + "sdkVersion=" + sdkVersion
        + "}";
  }
}
