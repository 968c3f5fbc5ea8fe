package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/** 
 * List of publication channel
 *
 */
public class HCIHimMessageChannel {

    /**
     * 
     * Date string of the form yyyyMMdd
     * 
     */
    @Expose
    public String fDate;
    /**
     * 
     * Time string of the form HHmm
     * 
     */
    @Expose
    public String fTime;
    /**
     * 
     * Name of the publication channel
     * 
     */
    @Expose
    public String name;
    /**
     * 
     * Date string of the form yyyyMMdd
     * 
     */
    @Expose
    public String tDate;
    /**
     * 
     * Time string of the form HHmm
     * 
     */
    @Expose
    public String tTime;
    /**
     * 
     * References to valid areas of the publication channel
     * 
     */
    @Expose
    public List<Integer> uRefL = new ArrayList<Integer>();

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getFDate() {
        // yyyyMMdd is eight digits with zero-padded month and day, so two such strings compare in
        // date order as plain text.
        return this.fDate;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getFTime() {
        // HHmm keeps the leading zero as text. Parsed to an int, "0809" would become 809.
        return this.fTime;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getName() {
        return this.name;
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
     *     returns String
     * 
     */
    public String getTTime() {
        return this.tTime;
    }

    /**
     * 
     * 
     * @return
     *     returns List<Integer>
     * 
     */
    public List<Integer> getURefL() {
        // Live list, empty by default. After setURefL(null) it is null instead, so both cases are
        // possible.
        return this.uRefL;
    }

    /**
     * 
     * 
     * @param fDate
     *     required parameter
     * 
     */
    public void setFDate(String fDate) {
        // No format check is made, and any string, including null, is stored as given.
        this.fDate = fDate;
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
     * @param name
     *     required parameter
     * 
     */
    public void setName(String name) {
        this.name = name;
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
     * @param tTime
     *     required parameter
     * 
     */
    public void setTTime(String tTime) {
        this.tTime = tTime;
    }

    /**
     * 
     * 
     * @param uRefL
     *     required parameter
     * 
     */
    public void setURefL(List<Integer> uRefL) {
        this.uRefL = uRefL;
    }

}
