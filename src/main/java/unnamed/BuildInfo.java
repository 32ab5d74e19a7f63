/*
 * Fixed build constants for a release build: debugging off, the application id, build type, an
 * empty flavor, and version code 8 named 1.0.7.
 */
package unnamed;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String applicationId = "com.zyyoona7.wheel";
  @Deprecated
  public static final String legacyApplicationId = "com.zyyoona7.wheel";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 8;
  public static final String versionName = "1.0.7";
}
