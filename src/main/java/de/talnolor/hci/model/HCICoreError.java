/*
 * Enumerates status codes, OK among them, each carried as a code string identical to its constant
 * name; toString emits the code and fromValue resolves it through a map filled once from values().
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCICoreError {

    @SerializedName("AUTH")
    AUTH("AUTH"),
    @SerializedName("CLIENTVERSION")
    CLIENTVERSION("CLIENTVERSION"),
    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("GRAPH")
    GRAPH("GRAPH"),
    @SerializedName("HAMM")
    HAMM("HAMM"),
    @SerializedName("HAMM_LOAD")
    HAMM_LOAD("HAMM_LOAD"),
    @SerializedName("MEMORY")
    MEMORY("MEMORY"),
    @SerializedName("NULLPTR")
    NULLPTR("NULLPTR"),
    /**
     * OK sits in the same list as the failure codes, so a caller checking for an error must
     * compare against OK rather than treat any returned constant as a failure.
     */
    @SerializedName("OK")
    OK("OK"),
    @SerializedName("PARSE")
    PARSE("PARSE"),
    @SerializedName("SUB_GRAPH")
    SUB_GRAPH("SUB_GRAPH"),
    @SerializedName("VERSION")
    VERSION("VERSION"),
    @SerializedName("VIEW")
    VIEW("VIEW"),
    @SerializedName("WRITE")
    WRITE("WRITE");
    public final String value;
    public static Map<String, HCICoreError> constants = new HashMap<String, HCICoreError>();

    static {
        for (HCICoreError c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoreError(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCICoreError fromValue(String value) {
        HCICoreError constant = constants.get(value);
        if (constant == null) {
            // An unrecognised code, null included, throws an IllegalArgumentException whose
            // message is that code.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
