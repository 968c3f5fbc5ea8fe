package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One notification channel of a subscription: where messages go, in which language, for which
 * subscription types, and whether it is switched on. A fresh instance is active, confirmed, of
 * type UNDEF and holds two empty lists rather than nulls.
 */
public class HCISubscrChannel {

    @Expose
    public String address;
    @Expose
    public String channelId;
    @Expose
    public String language;
    @Expose
    public String name;
    /**
     * Starts as an empty list, so callers may add to getOptions() directly; only setOptions(null)
     * makes it null.
     */
    @Expose
    public List<HCISubscrChannelOption> options = new ArrayList<HCISubscrChannelOption>();
    @Expose
    public List<HCISubscrType> subscrTypes = new ArrayList<HCISubscrType>();
    @DefaultValue("true")
    @Expose
    public Boolean active = true;
    @DefaultValue("true")
    @Expose
    public Boolean confirmed = true;
    /**
     * UNDEF rather than null, so a channel with no type set still yields a constant from getType.
     */
    @DefaultValue("UNDEF")
    @Expose
    public HCISubscrChannelType type = HCISubscrChannelType.UNDEF;

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets the value of the channelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * Gets the value of the confirmed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getConfirmed() {
        return confirmed;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the options property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCISubscrChannelOption }
     * 
     * 
     */
    public List<HCISubscrChannelOption> getOptions() {
        return options;
    }

    /**
     * Gets the value of the subscrTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubscrTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCISubscrType }
     * 
     * 
     */
    public List<HCISubscrType> getSubscrTypes() {
        return subscrTypes;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link HCISubscrChannelType }
     *     
     */
    public HCISubscrChannelType getType() {
        return type;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Sets the value of the channelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelId(String value) {
        this.channelId = value;
    }

    /**
     * Sets the value of the confirmed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConfirmed(Boolean value) {
        this.confirmed = value;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Stores the caller's list itself, not a copy; later changes to that list show up here, and
     * null replaces the empty default so getOptions then returns null.
     */
    public void setOptions(List<HCISubscrChannelOption> options) {
        this.options = options;
    }

    /**
     * Same as setOptions: the given list is kept by reference and may be null.
     */
    public void setSubscrTypes(List<HCISubscrType> subscrTypes) {
        this.subscrTypes = subscrTypes;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link HCISubscrChannelType }
     *     
     */
    public void setType(HCISubscrChannelType value) {
        this.type = value;
    }

}
