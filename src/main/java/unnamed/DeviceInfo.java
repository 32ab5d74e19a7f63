package unnamed;

/** Manufacturer, model and SDK version of a device. */
public abstract class DeviceInfo {

    @NonNull
    public abstract String getManufacturer();

    @NonNull
    public abstract String getModel();

    public abstract int getSdkVersion();
}
