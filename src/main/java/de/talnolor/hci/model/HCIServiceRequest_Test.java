package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * Request whose fields fall into two groups. The in* fields have non-trivial defaults; the input*
 * fields default to zero, false or, for input, null.
 */
public class HCIServiceRequest_Test extends HCIServiceRequest {
    @DefaultValue("20")
    @Expose
    public Integer inInt = 20;
    /**
     * Typed Integer, so its range is that of a 32-bit int; the default here is 2000.
     */
    @DefaultValue("2000")
    @Expose
    public Integer inLong = 2000;
    /**
     * No default, so this stays null until set.
     */
    @Expose
    public String input;
    /**
     * The annotation spells doubles with six decimals: "0.000000" is 0.0 and "25.500000" is 25.5.
     */
    @DefaultValue("0.000000")
    @Expose
    public Double inputFloat = 0.0;
    @DefaultValue("0")
    @Expose
    public Integer inputInt = 0;
    /**
     * Typed Integer like inLong, defaulting to 0.
     */
    @DefaultValue("0")
    @Expose
    public Integer inputLong = 0;
    @DefaultValue("false")
    @Expose
    public Boolean inputBool = false;
    @DefaultValue("25.500000")
    @Expose
    public Double inFloat = 25.5;
    @DefaultValue("name")
    @Expose
    public String inStr = "name";
    /**
     * Date, time and date-time values are Strings in ISO 8601 form. Nothing here parses or
     * validates them.
     */
    @DefaultValue("2016-08-08T17:31:41Z")
    @Expose
    public String inDateTime = "2016-08-08T17:31:41Z";
    @DefaultValue("false")
    @Expose
    public Boolean inBool = false;
    @DefaultValue("2016-08-08")
    @Expose
    public String inDate = "2016-08-08";
    @DefaultValue("17:25:30")
    @Expose
    public String inTime = "17:25:30";

    /**
     * Test parameter bool
     */
    public Boolean getInBool() {
        return inBool;
    }

    /**
     * Test parameter date
     */
    public String getInDate() {
        return inDate;
    }

    /**
     * Test parameter datetime
     */
    public String getInDateTime() {
        return inDateTime;
    }

    /**
     * Test parameter float
     */
    public Double getInFloat() {
        return inFloat;
    }

    /**
     * Test parameter int
     */
    public Integer getInInt() {
        return inInt;
    }

    /**
     * Test parameter long
     */
    public Integer getInLong() {
        return inLong;
    }

    /**
     * Test parameter string
     */
    public String getInStr() {
        return inStr;
    }

    /**
     * Test parameter time
     */
    public String getInTime() {
        return inTime;
    }

    /**
     * Test input
     */
    public String getInput() {
        return input;
    }

    /**
     * Test input bool
     */
    public Boolean getInputBool() {
        return inputBool;
    }

    /**
     * Test input float
     */
    public Double getInputFloat() {
        return inputFloat;
    }

    /**
     * Test input int
     */
    public Integer getInputInt() {
        return inputInt;
    }

    /**
     * Test input long
     */
    public Integer getInputLong() {
        return inputLong;
    }

    /**
     * Test parameter bool
     *
     * @see #getInBool
     */
    public void setInBool(Boolean inBool) {
        this.inBool = inBool;
    }

    /**
     * Test parameter date
     *
     * @see #getInDate
     */
    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    /**
     * Test parameter datetime
     *
     * @see #getInDateTime
     */
    public void setInDateTime(String inDateTime) {
        this.inDateTime = inDateTime;
    }

    /**
     * Test parameter float
     *
     * @see #getInFloat
     */
    public void setInFloat(Double inFloat) {
        this.inFloat = inFloat;
    }

    /**
     * Test parameter int
     *
     * @see #getInInt
     */
    public void setInInt(Integer inInt) {
        // Null is accepted and replaces the default of 20.
        this.inInt = inInt;
    }

    /**
     * Test parameter long
     *
     * @see #getInLong
     */
    public void setInLong(Integer inLong) {
        this.inLong = inLong;
    }

    /**
     * Test parameter string
     *
     * @see #getInStr
     */
    public void setInStr(String inStr) {
        this.inStr = inStr;
    }

    /**
     * Test parameter time
     *
     * @see #getInTime
     */
    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * Test input
     *
     * @see #getInput
     */
    public void setInput(String input) {
        this.input = input;
    }

    /**
     * Test input bool
     *
     * @see #getInputBool
     */
    public void setInputBool(Boolean inputBool) {
        this.inputBool = inputBool;
    }

    /**
     * Test input float
     *
     * @see #getInputFloat
     */
    public void setInputFloat(Double inputFloat) {
        this.inputFloat = inputFloat;
    }

    /**
     * Test input int
     *
     * @see #getInputInt
     */
    public void setInputInt(Integer inputInt) {
        this.inputInt = inputInt;
    }

    /**
     * Test input long
     *
     * @see #getInputLong
     */
    public void setInputLong(Integer inputLong) {
        this.inputLong = inputLong;
    }
}
