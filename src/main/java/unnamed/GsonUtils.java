/*
 * Keeps one Gson for the whole process; both getters return that same instance.
 */
package unnamed;

import com.google.gson.Gson;

/** The app's one Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }
}
