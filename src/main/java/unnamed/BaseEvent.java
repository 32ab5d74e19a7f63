package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracked event: its type, its time and its JSON. */
public abstract class BaseEvent {
    protected final long time;

    public BaseEvent(long time) {
        this.time = time;
    }

    public abstract String getEventType();

    public abstract JSONObject toJson();

    public AppInfo getConfig() {
        return AppInfo.getInstance();
    }

    /** Type, time and session of the event. */
    protected JSONObject buildBaseJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("t", getEventType());
        json.put("tm", time);
        json.put("s", SessionManager.getSessionId());
        return json;
    }
}
