package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Time frame of a subscription, held entirely as strings. Every field starts null and no setter
 * parses or validates, so format and range checks belong to whoever reads these values.
 */
public class HCISubscrDays {
    
    /**
     * beginDate/beginTime and endDate/endTime are separate fields; nothing here ensures the begin
     * lies before the end or that a date comes with its time.
     */
    @Expose
    public String beginDate;
    @Expose
    public String beginTime;
    @Expose
    public String endDate;
    @Expose
    public String endTime;
    /**
     * monitoredDays, selectedDays and selectedWeekdays are three distinct strings; none is derived
     * from or kept consistent with the others here.
     */
    @Expose
    public String monitoredDays;
    /**
     * noMsgFrom and noMsgTo form a pair; setting one leaves the other untouched, possibly null.
     */
    @Expose
    public String noMsgFrom;
    @Expose
    public String noMsgTo;
    /**
     * pauseBegin and pauseEnd are likewise independent; this class accepts an end without a begin.
     */
    @Expose
    public String pauseBegin;
    @Expose
    public String pauseEnd;
    @Expose
    public String selectedDays;
    @Expose
    public String selectedWeekdays;

    /**
     * Gets the value of the beginDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBeginDate() {
        return beginDate;
    }

    /**
     * Gets the value of the beginTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Gets the value of the endTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Gets the value of the monitoredDays property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMonitoredDays() {
        return monitoredDays;
    }

    /**
     * Gets the value of the noMsgFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoMsgFrom() {
        return noMsgFrom;
    }

    /**
     * Gets the value of the noMsgTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoMsgTo() {
        return noMsgTo;
    }

    /**
     * Gets the value of the pauseBegin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPauseBegin() {
        return pauseBegin;
    }

    /**
     * Gets the value of the pauseEnd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPauseEnd() {
        return pauseEnd;
    }

    /**
     * Gets the value of the selectedDays property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectedDays() {
        return selectedDays;
    }

    /**
     * Gets the value of the selectedWeekdays property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectedWeekdays() {
        return selectedWeekdays;
    }

    /**
     * Sets the value of the beginDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBeginDate(String value) {
        this.beginDate = value;
    }

    /**
     * Sets the value of the beginTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBeginTime(String value) {
        this.beginTime = value;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDate(String value) {
        this.endDate = value;
    }

    /**
     * Sets the value of the endTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndTime(String value) {
        this.endTime = value;
    }

    /**
     * Sets the value of the monitoredDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMonitoredDays(String value) {
        this.monitoredDays = value;
    }

    /**
     * Sets the value of the noMsgFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoMsgFrom(String value) {
        this.noMsgFrom = value;
    }

    /**
     * Sets the value of the noMsgTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoMsgTo(String value) {
        this.noMsgTo = value;
    }

    /**
     * Sets the value of the pauseBegin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPauseBegin(String value) {
        this.pauseBegin = value;
    }

    /**
     * Sets the value of the pauseEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPauseEnd(String value) {
        this.pauseEnd = value;
    }

    /**
     * Sets the value of the selectedDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectedDays(String value) {
        this.selectedDays = value;
    }

    /**
     * Sets the value of the selectedWeekdays property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectedWeekdays(String value) {
        this.selectedWeekdays = value;
    }

}
