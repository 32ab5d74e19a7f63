/*
 * Builds a page-variable event in one of two ways. The first form wraps a PageContext and a
 * variables object, and toJson assembles the JSON on each call. The second form completes a JSON
 * object in its constructor, and toJson returns that object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class PvarEvent extends BaseEvent {

    public static final String PVAR_TYPE = "pvar";
    private PageContext sourceEvent;
    private JSONObject variables;
    private JSONObject extras;

    public PvarEvent(PageContext source, JSONObject variables) {
        super(source.time);
        this.sourceEvent = source;
        this.variables = variables;
    }

    public PvarEvent(JSONObject pvar) throws Throwable {
        // The event time comes from tm when tm is nonzero; a tm of 0 or a missing tm gives the
        // current time.
        super(pvar.optLong("tm") != 0 ? pvar.optLong("tm") : System.currentTimeMillis());
        pvar.put("s", SessionManager.getSessionId());

        String d = pvar.getString("d");
        // Edits the caller's JSON in place: a d value of "home" becomes the domain prefix, then
        // "::", then "home". getString throws when d is absent.
        pvar.put("d", AnalyticsManager.getInstance().getDomainPrefix() + "::" + d);

        String p = pvar.optString("p");
        pvar.put("p", AnalyticsManager.getInstance().getPagePrefix() + "::" + p);

        String appid = getConfig().getAppId();
        if (appid != null && appid.length() < Integer.MAX_VALUE) {
            pvar.put("appid", appid);
        }

        String cs1 = getConfig().getCs1();
        if (!TextUtils.isEmpty(cs1)) {
            pvar.put("cs1", cs1);
        }

        this.extras = pvar;
    }

    @Override
    public String getEventType() {
        return "pvar";
    }

    @Override
    public JSONObject toJson() {
        try {
            if (this.extras != null) {
                // Returns the stored object itself, not a copy.
                return this.extras;
            }
            JSONObject jsonObject = buildBaseJson();
            if (this.sourceEvent != null) {
                jsonObject.put("p", this.sourceEvent.page);
            }
            jsonObject.put("ptm", this.sourceEvent.time);
            jsonObject.put("var", this.variables);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
