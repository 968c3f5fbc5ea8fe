/*
 * Wraps a JSON string of map description data and returns the description text for the language
 * key taken from the app's string resources.
 */
package app.map.overlay2;

import android.content.Context;

import de.talnolor.android.R;

import org.json.JSONObject;

public class MapDescriptionData {

    public Context context;
    public JSONObject json;

    public String rawJson;

    public MapDescriptionData(Context context, String json) {
        this.context = context;
        try {
            this.json = new JSONObject(json);
        } catch (Exception e) {
            // If parsing fails, the raw text is kept here and json becomes an empty object, so
            // getDescription returns null instead of throwing.
            this.rawJson = json;
            this.json = new JSONObject();
        }
    }

    public String getDescription() {
        JSONObject description = json.optJSONObject("description");
        if (description != null) {
            return description.optString(context.getString(R.string.haf_config_language_key));
        }
        return null;
    }

}
