package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * List of events concerning the message
 *
 */
public class HCIHimMessageEvent {

    /**
     * 
     * Date string of the form yyyyMMdd
     * 
     */
    @Expose
    public String fDate;
    /**
     * 
     * Index into section of HCIHimMessageList.LocL
     * 
     */
    @Expose
    public Integer fLocX;
    /**
     * 
     * Time string of the form HHmm
     * 
     */
    @Expose
    public String fTime;
    /**
     * 
     * Whether the current time is part of the event
     * 
     */
    @DefaultValue("false")
    @Expose
    public Boolean isCurrent = false;
    /**
     * 
     * Nums of the sections for which the event is valid
     * 
     */
    @Expose
    public List<String> sectionNums = new ArrayList<String>();
    /**
     * 
     * Date string of the form yyyyMMdd
     * 
     */
    @Expose
    public String tDate;
    /**
     * 
     * Index into section of HCIHimMessageList.LocL
     * 
     */
    @Expose
    public Integer tLocX;
    /**
     * 
     * Time string of the form HHmm
     * 
     */
    @Expose
    public String tTime;

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getFDate() {
        // fDate pairs with fTime, and tDate with tTime. The date and time halves are separate
        // strings, and nothing here joins or validates them.
        return this.fDate;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getFLocX() {
        // Null when absent, since no default is given, and not range-checked against LocL here.
        return this.fLocX;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getFTime() {
        return this.fTime;
    }

    /**
     * 
     * 
     * @return
     *     returns Boolean
     * 
     */
    public Boolean getIsCurrent() {
        // Defaults to false, matching @DefaultValue("false"). setIsCurrent(null) makes this return
        // null, so test it with Boolean.TRUE.equals rather than unboxing.
        return this.isCurrent;
    }

    /**
     * 
     * 
     * @return
     *     returns List<String>
     * 
     */
    public List<String> getSectionNums() {
        // Section numbers are strings, not integers, so "01" and "1" are different entries. The
        // list may be empty but starts non-null.
        return this.sectionNums;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getTDate() {
        return this.tDate;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getTLocX() {
        return this.tLocX;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getTTime() {
        // HHmm is four characters with the leading zero kept. Comparing two such strings gives
        // time order only within the same date.
        return this.tTime;
    }

    /**
     * 
     * 
     * @param fDate
     *     required parameter
     * 
     */
    public void setFDate(String fDate) {
        this.fDate = fDate;
    }

    /**
     * 
     * 
     * @param fLocX
     *     required parameter
     * 
     */
    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    /**
     * 
     * 
     * @param fTime
     *     required parameter
     * 
     */
    public void setFTime(String fTime) {
        this.fTime = fTime;
    }

    /**
     * 
     * 
     * @param isCurrent
     *     required parameter
     * 
     */
    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * 
     * 
     * @param sectionNums
     *     required parameter
     * 
     */
    public void setSectionNums(List<String> sectionNums) {
        // The reference is stored as given. Passing null replaces the empty default.
        this.sectionNums = sectionNums;
    }

    /**
     * 
     * 
     * @param tDate
     *     required parameter
     * 
     */
    public void setTDate(String tDate) {
        this.tDate = tDate;
    }

    /**
     * 
     * 
     * @param tLocX
     *     required parameter
     * 
     */
    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

    /**
     * 
     * 
     * @param tTime
     *     required parameter
     * 
     */
    public void setTTime(String tTime) {
        this.tTime = tTime;
    }

}
