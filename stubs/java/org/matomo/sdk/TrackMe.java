/* Stand-in for the Matomo (Piwik) Android tracker library (not served): the parameters of one
 * tracking request. */
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<QueryParams, String> values = new LinkedHashMap<>();

    public TrackMe set(QueryParams key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public String get(QueryParams key) {
        return values.get(key);
    }

    public boolean has(QueryParams key) {
        return values.containsKey(key);
    }

    Map<QueryParams, String> toMap() {
        return values;
    }
}
