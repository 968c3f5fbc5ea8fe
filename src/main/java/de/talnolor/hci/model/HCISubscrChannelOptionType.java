package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChannelOptionType {

    
    /**
     * Customer type
     * 
     */
    @SerializedName("CUSTOMER_TYPE")
    CUSTOMER_TYPE("CUSTOMER_TYPE"),
    /**
     * Subscription channel address (first name)
     * 
     */
    @SerializedName("FIRSTNAME")
    FIRSTNAME("FIRSTNAME"),
    
    /**
     * Message incompatibility
     * 
     */
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    /**
     * Subscription channel address (last name)
     * 
     */
    @SerializedName("LASTNAME")
    LASTNAME("LASTNAME"),
    
    /**
     * Mute sound on messages
     * 
     */
    @SerializedName("NO_SOUND")
    NO_SOUND("NO_SOUND"),
    
    /**
     * Additional query link parameters
     * 
     */
    @SerializedName("QUERY_LINK_PARAMS")
    QUERY_LINK_PARAMS("QUERY_LINK_PARAMS"),
    
    /**
     * Reference key (e.g. user data base id)
     * 
     */
    @SerializedName("REFID")
    REFID("REFID"),
    
    /**
     * Salutation. (-> honorific)
     * 
     */
    @SerializedName("SALUTATION")
    SALUTATION("SALUTATION"),
    
    /**
     * Silent messages
     * 
     */
    @SerializedName("SILENT")
    SILENT("SILENT"),
    
    /**
     * Text
     * 
     */
    @SerializedName("TEXT")
    TEXT("TEXT"),
    
    /**
     * Subscription channel address (title)
     * 
     */
    @SerializedName("TITLE")
    TITLE("TITLE"),
    
    /**
     * Undefined
     * 
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    
    /**
     * Callback URL for the end of observation
     * 
     */
    @SerializedName("URL_OBSERVATION_END")
    URL_OBSERVATION_END("URL_OBSERVATION_END"),
    
    /**
     * Callback URL to notify about plan data changes
     * 
     */
    @SerializedName("URL_PLANDATA_CHANGED")
    URL_PLANDATA_CHANGED("URL_PLANDATA_CHANGED"),
    
    /**
     * Callback URL to notify about realtime events
     * 
     */
    @SerializedName("URL_REALTIME_EVENT")
    URL_REALTIME_EVENT("URL_REALTIME_EVENT");
    public final String value;
    /**
     * Filled by the static block below, which must stay after this declaration because static
     * initializers run in text order.
     */
    public static Map<String, HCISubscrChannelOptionType> constants = new HashMap<String, HCISubscrChannelOptionType>();

    static {
        for (HCISubscrChannelOptionType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrChannelOptionType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire string, which is what fromValue accepts, so fromValue(x.toString()) gives
     * back x.
     */
    public String toString() {
        return this.value;
    }

    /**
     * Case-sensitive lookup; an unknown, empty or null string throws IllegalArgumentException
     * carrying that value instead of falling back to UNDEF.
     */
    public static HCISubscrChannelOptionType fromValue(String value) {
        HCISubscrChannelOptionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
