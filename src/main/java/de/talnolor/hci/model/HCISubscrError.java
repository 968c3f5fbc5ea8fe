/*
 * Lists the subscription error codes. Each constant carries a string value identical to its name
 * and to its @SerializedName text. A static map built when the class loads lets fromValue turn
 * that string back into the constant, and toString returns the same string. The two methods are
 * therefore inverses for every constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrError {

    @SerializedName("BAD_USER_INPUT")
    BAD_USER_INPUT("BAD_USER_INPUT"),
    @SerializedName("DUPLICATE_ADDRESS")
    DUPLICATE_ADDRESS("DUPLICATE_ADDRESS"),
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    @SerializedName("INTERNAL_REQUEST_FAILED")
    INTERNAL_REQUEST_FAILED("INTERNAL_REQUEST_FAILED"),
    @SerializedName("INTERNAL_TIMEOUT")
    INTERNAL_TIMEOUT("INTERNAL_TIMEOUT"),
    @SerializedName("NOT_FOUND_IN_DATA")
    NOT_FOUND_IN_DATA("NOT_FOUND_IN_DATA"),
    @SerializedName("NO_SUCH_CHANNEL")
    NO_SUCH_CHANNEL("NO_SUCH_CHANNEL"),
    @SerializedName("NO_SUCH_SUBSCRIPTION")
    NO_SUCH_SUBSCRIPTION("NO_SUCH_SUBSCRIPTION"),
    @SerializedName("NO_SUCH_USER")
    NO_SUCH_USER("NO_SUCH_USER"),
    @SerializedName("TECHNICAL_ERROR")
    TECHNICAL_ERROR("TECHNICAL_ERROR"),
    @SerializedName("TOO_MANY_SUBSCRIPTIONS")
    TOO_MANY_SUBSCRIPTIONS("TOO_MANY_SUBSCRIPTIONS"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public final String value;
    /**
     * Keyed by value; since all values are distinct, the static block below leaves exactly one
     * entry per constant, twelve in all.
     */
    public static Map<String, HCISubscrError> constants = new HashMap<>();

    static {
        for (HCISubscrError c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrError(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive: "NO_SUCH_USER" returns NO_SUCH_USER, while
     * "no_such_user", an unknown code or null throws IllegalArgumentException instead of returning
     * null.
     */
    public static HCISubscrError fromValue(String value) {
        HCISubscrError constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
