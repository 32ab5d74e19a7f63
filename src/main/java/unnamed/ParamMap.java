/*
 * Wraps a string-keyed map of parameter values. Instances come from one pair, a copy of another
 * ParamMap, the shared empty instance, or a map passed to the constructor. Reads go through
 * getValue and getKeys. The values map is public and the constructor does not copy it, so the
 * instance shares it with whoever supplied it.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;

import java.util.Map;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 键值参数集合
 */
public class ParamMap {
    
    /** 空参数 */
    private static final ParamMap EMPTY = new ParamMap(new ArrayMap<String, Object>());

    /** 参数内容表 */
    public final Map<String, Object> values;

    public ParamMap(@NonNull Map<String, Object> values) {
        this.values = values;
    }

    /**
     * 从键值对构造
     */
    @NonNull
    public static ParamMap fromPair(@NonNull Pair<String, Object> keyValuePair) {
        Map<String, Object> values = new ArrayMap<>();

        values.put(keyValuePair.first, keyValuePair.second);

        return new ParamMap(values);
    }

    /**
     * 获取空参数对象
     */
    @NonNull
    public static ParamMap empty() {
        // Every call returns the same instance, so its map is shared by all callers.
        return EMPTY;
    }

    /**
     * 从已有的参数对象构造
     */
    @NonNull
    public static ParamMap copyOf(@NonNull ParamMap from) {
        Map<String, Object> values = new ArrayMap<>();

        for (String key : from.getKeys()) {
            // Entries are copied one by one into a new ArrayMap, so adding or removing keys in
            // either map leaves the other unchanged. The values themselves are shared, not cloned.
            values.put(key, from.getValue(key));
        }

        return new ParamMap(values);
    }

    @Nullable
    public Object getValue(@NonNull String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return values.get(key);
    }

    @NonNull
    public Set<String> getKeys() {
        return values.keySet();
    }
}
