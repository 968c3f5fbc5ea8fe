package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Date (yyyyMMdd) and time (HHmmss) that a trip search was computed for.
 */
public class HCISOTContext {

    @Expose
    public String calcDate;
    @Expose
    public String calcTime;

    public String getCalcDate() {
        return calcDate;
    }

    public String getCalcTime() {
        return calcTime;
    }

    public void setCalcDate(String calcDate) {
        this.calcDate = calcDate;
    }

    public void setCalcTime(String calcTime) {
        this.calcTime = calcTime;
    }
}
