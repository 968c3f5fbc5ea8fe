package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * One key/value setting of a channel: the type says what the string in value means. Both fields
 * start null and neither setter checks its argument.
 */
public class HCISubscrChannelOption {

    @Expose
    public HCISubscrChannelOptionType type;
    @Expose
    public String value;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link HCISubscrChannelOptionType }
     *     
     */
    public HCISubscrChannelOptionType getType() {
        return type;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link HCISubscrChannelOptionType }
     *     
     */
    public void setType(HCISubscrChannelOptionType value) {
        this.type = value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
