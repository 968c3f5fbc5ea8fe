/*
 * Maps the four wire strings NCAVM, NCAVO, NPAVM and NPAVO to enum constants and back: toString
 * returns a constant's string, and fromValue looks it up in the constants map.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIAntiViaStatus {

    @SerializedName("NCAVM")
    NCAVM("NCAVM"),
    @SerializedName("NCAVO")
    NCAVO("NCAVO"),
    @SerializedName("NPAVM")
    NPAVM("NPAVM"),
    @SerializedName("NPAVO")
    NPAVO("NPAVO");
    public final String value;
    public static Map<String, HCIAntiViaStatus> constants = new HashMap<String, HCIAntiViaStatus>();

    static {
        // Fills the lookup map after every constant exists; the constructor cannot do this, since
        // the map is still null while the constants are built.
        HCIAntiViaStatus[] statuses = (HCIAntiViaStatus.values());
        for (HCIAntiViaStatus status : statuses) {
            constants.put(status.value, status);
        }
    }

    private HCIAntiViaStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Use this in place of valueOf.
     * 
     * @param value
     *     the serialized value
     * @return
     *     The enum corresponding to the value
     */
    public static HCIAntiViaStatus fromValue(String value) {
        HCIAntiViaStatus constant = constants.get(value);
        // Any string outside the four, including null or one in a different case, throws here with
        // the argument as message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
