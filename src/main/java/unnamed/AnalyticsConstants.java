/*
 * Gathers fixed analytics values: a configuration key prefix, the platform label, a path
 * separator, URL scheme prefixes, endpoint paths, a marker character, and integer and string keys.
 */
package unnamed;

public class AnalyticsConstants {

  public static final String CONFIG_PREFIX = "com.growingio.android.GConfig.";

  public static final String PLATFORM_NAME = "Android";
  public static final String PATH_SEPARATOR = "::";
  /**
   * Both scheme prefixes end in a double slash and each path below starts with a slash, so a host
   * and a path join with no extra separator.
   */
  public static final String HTTP_PREFIX = "http://";
  public static final String HTTPS_PREFIX = "https://";

  public static final String OAUTH_TOKEN_PATH = "/oauth2/token";
  public static final String HEATMAP_DATA_PATH = "/mobile/heatmap/data";
  public static final String EVENTS_PATH = "/mobile/events";
  public static final String REALTIME_PATH = "/mobile/realtime";
  public static final String XRANK_PATH = "/mobile/xrank";

  public static final char HASH_CHAR = '#';

  public static final int KEY_ONE = -436254684;
  public static final int KEY_TWO = 1291798564;
  public static final int KEY_THREE = -8924;
  public static final int KEY_FOUR = 1291836708;
  public static final String VALUE_KEY = "GROPVAL";
  public static final String ID_KEY = "giopid";
}
