/*
 * Lists the seven share modes as enum constants whose wire string equals the constant name;
 * @SerializedName drives JSON conversion while fromValue and toString convert by hand using the
 * same strings.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIShareMode {

    @SerializedName("ICAL")
    ICAL("ICAL"),
    @SerializedName("LINK")
    LINK("LINK"),
    @SerializedName("MAIL")
    MAIL("MAIL"),
    @SerializedName("SMS")
    SMS("SMS"),
    @SerializedName("TEXT")
    TEXT("TEXT"),
    @SerializedName("TEXT_CAL")
    TEXT_CAL("TEXT_CAL"),
    @SerializedName("TEXT_SMS")
    TEXT_SMS("TEXT_SMS");
    public final String value;
    public static Map<String, HCIShareMode> constants = new HashMap<String, HCIShareMode>();

    static {
        // Runs once at class load, after every constant exists, so the map holds all seven entries
        // before any lookup can reach it.
        for (HCIShareMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIShareMode(String value) {
        this.value = value;
    }

    public static HCIShareMode fromValue(String value) {
        HCIShareMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
