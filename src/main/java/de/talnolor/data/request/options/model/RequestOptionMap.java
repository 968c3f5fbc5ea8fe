package de.talnolor.data.request.options.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search request's options by key.
 */
public class RequestOptionMap extends HashMap<String, RequestOption> {

    /**
     * @return the keys of the options that count only under a constraint
     */
    public List<String> getConstrainedOptions() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, RequestOption> entry : entrySet()) {
            if (entry.getValue() != null && entry.getValue().getConstraint() != null) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    /**
     * @return the keys of the options that a search stores even at their default value
     */
    public List<String> getPersistDefaultOptions() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, RequestOption> entry : entrySet()) {
            if (entry.getValue() != null && entry.getValue().isPersistDefault()) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }
}
