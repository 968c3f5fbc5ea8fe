package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription to one connection: its sections, what to monitor, when, and with which attribute
 * filters. The two lists start empty; hysteresis and serviceDays start null and must be checked
 * before use.
 */
public class HCISubscrCon {

    /**
     * Sections of the connection, one HCISubscrConSecInfo each; starts empty and is replaced, not
     * copied, by setConnectionInfo.
     */
    @Expose
    public List<HCISubscrConSecInfo> connectionInfo = new ArrayList<HCISubscrConSecInfo>();
    @Expose
    public String ctxRecon;
    @Expose
    public String data;
    @Expose
    public HCISubscrHysteresisCon hysteresis;
    /**
     * Starts empty so getMonitorFlags().add(...) works on a new instance.
     */
    @Expose
    public List<HCISubscrMonitorFlags> monitorFlags = new ArrayList<HCISubscrMonitorFlags>();
    /**
     * negativeAttributes and positiveAttributes are stored as raw strings; nothing here parses or
     * validates them.
     */
    @Expose
    public String negativeAttributes;
    @DefaultValue("false")
    @Expose
    @Extension("HCSS.1.10")
    public Boolean notifyArrival = false;
    /**
     * Defaults to 10; no unit or range is enforced here, and null or negative values are stored as
     * given.
     */
    @DefaultValue("10")
    @Expose
    @Extension("HCSS.1.10")
    public Integer notifyArrivalPreviewTime = 10;
    @DefaultValue("false")
    @Expose
    @Extension("HCSS.1.10")
    public Boolean notifyDeparture = false;
    @Expose
    public String positiveAttributes;
    @Expose
    public HCISubscrDays serviceDays;
    /**
     * Boxed Boolean defaulting to false; a null set through setWithIStops would throw
     * NullPointerException if unboxed.
     */
    @DefaultValue("false")
    @Expose
    public Boolean withIStops = false;

    /**
     * Gets the value of the connectionInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConnectionInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCISubscrConSecInfo }
     * 
     * 
     */
    public List<HCISubscrConSecInfo> getConnectionInfo() {
        return connectionInfo;
    }

    /**
     * Gets the value of the ctxRecon property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCtxRecon() {
        return ctxRecon;
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getData() {
        return data;
    }

    /**
     * Gets the value of the hysteresis property.
     * 
     * @return
     *     possible object is
     *     {@link HCISubscrHysteresisCon }
     *     
     */
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    /**
     * Gets the value of the monitorFlags property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMonitorFlags().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCISubscrMonitorFlags }
     * 
     * 
     */
    public List<HCISubscrMonitorFlags> getMonitorFlags() {
        return monitorFlags;
    }

    /**
     * Gets the value of the negativeAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNegativeAttributes() {
        return negativeAttributes;
    }

    /**
     * Gets the value of the notifyArrival property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getNotifyArrival() {
        return notifyArrival;
    }

    /**
     * Gets the value of the notifyArrivalPreviewTime property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNotifyArrivalPreviewTime() {
        return notifyArrivalPreviewTime;
    }

    /**
     * Gets the value of the notifyDeparture property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getNotifyDeparture() {
        return notifyDeparture;
    }

    /**
     * Gets the value of the positiveAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPositiveAttributes() {
        return positiveAttributes;
    }

    /**
     * Gets the value of the serviceDays property.
     * 
     * @return
     *     possible object is
     *     {@link HCISubscrDays }
     *     
     */
    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    /**
     * Gets the value of the withIStops property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getWithIStops() {
        return withIStops;
    }

    /**
     * Keeps the given list by reference; null replaces the empty default and getConnectionInfo
     * then returns null.
     */
    public void setConnectionInfo(List<HCISubscrConSecInfo> connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    /**
     * Sets the value of the ctxRecon property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCtxRecon(String value) {
        this.ctxRecon = value;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Sets the value of the hysteresis property.
     * 
     * @param value
     *     allowed object is
     *     {@link HCISubscrHysteresisCon }
     *     
     */
    public void setHysteresis(HCISubscrHysteresisCon value) {
        this.hysteresis = value;
    }

    /**
     * Same reference rule as setConnectionInfo: no copy is made and null is accepted.
     */
    public void setMonitorFlags(List<HCISubscrMonitorFlags> monitorFlags) {
        this.monitorFlags = monitorFlags;
    }

    /**
     * Sets the value of the negativeAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNegativeAttributes(String value) {
        this.negativeAttributes = value;
    }

    /**
     * Sets the value of the notifyArrival property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotifyArrival(Boolean value) {
        this.notifyArrival = value;
    }

    /**
     * Sets the value of the notifyArrivalPreviewTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNotifyArrivalPreviewTime(Integer value) {
        this.notifyArrivalPreviewTime = value;
    }

    /**
     * Sets the value of the notifyDeparture property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotifyDeparture(Boolean value) {
        this.notifyDeparture = value;
    }

    /**
     * Sets the value of the positiveAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPositiveAttributes(String value) {
        this.positiveAttributes = value;
    }

    /**
     * Sets the value of the serviceDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link HCISubscrDays }
     *     
     */
    public void setServiceDays(HCISubscrDays value) {
        this.serviceDays = value;
    }

    /**
     * Sets the value of the withIStops property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWithIStops(Boolean value) {
        this.withIStops = value;
    }

}
