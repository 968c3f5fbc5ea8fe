/*
 * Names ten message orderings, five sort keys each in an ASC and a DESC form. The constructor
 * stores each constant's string, the static block indexes every constant by it, toString emits it
 * and fromValue resolves it back, so fromValue(PRIO_DESC.toString()) returns PRIO_DESC.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** 
 * Enumeration of message sort types
 *
 */
public enum HCIHimMessageSortType {

    @SerializedName("EVT_BEG_ASC")
    EVT_BEG_ASC("EVT_BEG_ASC"),
    @SerializedName("EVT_BEG_DESC")
    EVT_BEG_DESC("EVT_BEG_DESC"),
    @SerializedName("EVT_END_ASC")
    EVT_END_ASC("EVT_END_ASC"),
    @SerializedName("EVT_END_DESC")
    EVT_END_DESC("EVT_END_DESC"),
    @SerializedName("HID_ASC")
    HID_ASC("HID_ASC"),
    @SerializedName("HID_DESC")
    HID_DESC("HID_DESC"),
    @SerializedName("LMOD_ASC")
    LMOD_ASC("LMOD_ASC"),
    @SerializedName("LMOD_DESC")
    LMOD_DESC("LMOD_DESC"),
    @SerializedName("PRIO_ASC")
    PRIO_ASC("PRIO_ASC"),
    @SerializedName("PRIO_DESC")
    PRIO_DESC("PRIO_DESC");

    public static Map<String, HCIHimMessageSortType> constants = new HashMap<String, HCIHimMessageSortType>();

    static {
        // Keys come from each constant's value, so a constant added with a new value string is
        // accepted by fromValue without other changes.
        for (HCIHimMessageSortType c: values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIHimMessageSortType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMessageSortType fromValue(String value) {
        HCIHimMessageSortType constant = constants.get(value);
        // No fallback order exists: an unknown key or null throws IllegalArgumentException with
        // the input as message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
