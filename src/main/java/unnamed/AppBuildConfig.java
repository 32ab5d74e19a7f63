package unnamed;

/**
 * Build variant information.
 */
public final class AppBuildConfig {
    /**
     * The current build type.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Whether the current build type is "debug".
     */
    public static final boolean DEBUG = false;
    /**
     * The current product flavor.
     */
    public static final String FLAVOR = "";
    /**
     * The library package name.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.bigkoo.pickerview";
    /**
     * The version code.
     */
    public static final int VERSION_CODE = 28;
    /**
     * The version name.
     */
    public static final String VERSION_NAME = "4.1.3";
}
