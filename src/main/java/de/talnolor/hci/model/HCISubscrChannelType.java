/*
 * Lists notification channel kinds, each carrying a wire string equal to its constant name and
 * serialized name. A lookup map built at class load backs fromValue, which together with toString
 * turns a constant into its string and back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChannelType {

    
    /**
     * Android Notification
     * 
     */
    @SerializedName("ANDROID")
    ANDROID("ANDROID"),
    
    /**
     * EMail
     * 
     */
    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    
    /**
     * Facebook Bot (Messenger) notification channel
     * 
     */
    @SerializedName("FBBOT")
    FBBOT("FBBOT"),
    
    /**
     * message incompatibility
     * 
     */
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    
    /**
     * IPhone Notification
     * 
     */
    @SerializedName("IPHONE")
    IPHONE("IPHONE"),
    
    /**
     * JSON
     * 
     */
    @SerializedName("JSON")
    JSON("JSON"),
    
    /**
     * SMS
     * 
     */
    @SerializedName("SMS")
    SMS("SMS"),
    
    /**
     * Unspecified
     * 
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    
    /**
     * Speech
     * 
     */
    @SerializedName("VTT")
    VTT("VTT"),
    
    /**
     * WebPush
     * 
     */
    @SerializedName("WEBPUSH")
    WEBPUSH("WEBPUSH"),
    
    /**
     * WhatsApp
     * 
     */
    @SerializedName("WHATSAPP")
    WHATSAPP("WHATSAPP"),
    
    /**
     * Windows notification
     * 
     */
    @SerializedName("WINDOWS")
    WINDOWS("WINDOWS"),
    
    /**
     * XML
     * 
     */
    @SerializedName("XML")
    XML("XML");
    public final String value;
    /**
     * Maps each constant's value to the constant; it is filled once in the static block below.
     */
    public static Map<String, HCISubscrChannelType> constants = new HashMap<String, HCISubscrChannelType>();

    static {
        // This runs after every constant is constructed, so values() is complete; a repeated value
        // would keep only the last constant.
        for (HCISubscrChannelType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrChannelType(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    /**
     * The match is exact and case-sensitive: "EMAIL" gives EMAIL, while "email", unknown text or
     * null throws IllegalArgumentException with the input as its message.
     */
    public static HCISubscrChannelType fromValue(String value) {
        HCISubscrChannelType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
