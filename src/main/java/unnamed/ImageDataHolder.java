package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds data too large for an intent extra (the picture list "img") between two screens. */
public class ImageDataHolder {
    private static final ImageDataHolder INSTANCE = new ImageDataHolder();
    private final Map<String, Object> data = new HashMap<>();

    public static ImageDataHolder getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }
}
