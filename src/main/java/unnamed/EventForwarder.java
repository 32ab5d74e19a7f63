/*
 * Passes analytics events with code 2097155 on to an EventRecorder and ignores every other code.
 * It takes the type from the first argument and JSON text from the third, adds the user id, and
 * adds session and visit ids for "vst" events only.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventForwarder implements AnalyticsListener {
    public EventRecorder sink;

    public EventForwarder(EventRecorder sink) {
        this.sink = sink;
    }

    @Override
    public void onEvent(int what, Object... objArr) {
        String eventType;
        if (what == 2097155) {
            eventType = null;
            JSONObject jsonObject = null;
            try {
                eventType = (String) objArr[0];
                // If this string is not valid JSON, the JSONException is swallowed and the
                // recorder still gets the type, with a null object.
                jsonObject = new JSONObject((String) objArr[2]);
                jsonObject.put("u", UserStore.getInstance().getUserId());
                if (eventType.equals("vst")) {
                    // 只有 vst 事件才附加 ui 和 iv
                    try {
                        jsonObject.put("ui", Session.getInstance().getSessionInfo().getSessionId());
                        jsonObject.put("iv", Session.getInstance().getSessionInfo().getVisitId());
                    } catch (Exception ignored) {
                    }
                }
            } catch (JSONException ignored) {

            }
            sink.record(eventType, jsonObject);
        }
    }
}
