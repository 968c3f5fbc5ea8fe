/* Stand-in for the Matomo (Piwik) Android tracker library (not served): custom variables by slot,
 * written as the tracking API's JSON ({"1":["name","value"],...}). */
package org.matomo.sdk.extra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomVariables {

    private final JSONObject variables = new JSONObject();

    public CustomVariables put(int index, String name, String value) {
        try {
            variables.put(String.valueOf(index), new JSONArray().put(name).put(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public int size() {
        return variables.length();
    }

    @Override
    public String toString() {
        return variables.toString();
    }
}
