package unnamed;

import org.json.JSONObject;

/** Keeps tracked events by type. */
public interface EventRecorder {
    void record(String eventType, JSONObject json);
}
