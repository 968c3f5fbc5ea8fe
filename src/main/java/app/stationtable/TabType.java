/*
 * Tab kinds of the station table, each with the label used as tab id and in configuration; byLabel
 * maps labels back and yields null for unknown ones.
 */
package app.stationtable;

import java.util.HashMap;
import java.util.Map;

public enum TabType {
    DEPARTURE("DEPARTURE"),
    ARRIVAL("ARRIVAL"),
    INFO("INFO");

    public final String label;
    public static Map<String, TabType> byLabel = new HashMap<>();

    TabType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    static {
        for (TabType type : values()) {
            byLabel.put(type.label, type);
        }
    }
}
