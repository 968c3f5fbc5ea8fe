/*
 * Records one trace point: an HCICoord, date and time strings in DB and DE pairs, and three
 * Integer fields dev, ori and sp, each of which a new instance starts at -1. Getters and setters
 * read and replace the fields directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCITracePoint {

    @Expose
    public HCICoord crd;
    @Expose
    public String dateDB;
    @Expose
    public String dateDE;
    /**
     * Default value: -1
     */
    @Expose
    @DefaultValue("-1")
    public Integer dev;
    /**
     * Default value: -1
     */
    @Expose
    @DefaultValue("-1")
    public Integer ori;
    /**
     * Default value: -1
     */
    @Expose
    @DefaultValue("-1")
    public Integer sp;
    @Expose
    public String timeDB;
    @Expose
    public String timeDE;

    {
        // Sets the -1 defaults in an instance initializer. Java runs it at the start of every
        // constructor of this class, before the constructor body, so all of them share these
        // values.
        this.dev = -1;
        this.ori = -1;
        this.sp = -1;
    }

    public HCITracePoint() {
    }

    public HCICoord getCrd() {
        return crd;
    }

    public String getDateDB() {
        return dateDB;
    }

    public String getDateDE() {
        return dateDE;
    }

    public Integer getDev() {
        return dev;
    }

    public Integer getOri() {
        return ori;
    }

    public Integer getSp() {
        return sp;
    }

    public String getTimeDB() {
        return timeDB;
    }

    public String getTimeDE() {
        return timeDE;
    }

    public void setCrd(HCICoord crd) {
        this.crd = crd;
    }

    public void setDateDB(String dateDB) {
        this.dateDB = dateDB;
    }

    public void setDateDE(String dateDE) {
        this.dateDE = dateDE;
    }

    /**
     * Accepts null, which replaces the -1 default, so readers cannot count on getDev returning a
     * number.
     */
    public void setDev(Integer dev) {
        this.dev = dev;
    }

    public void setOri(Integer ori) {
        this.ori = ori;
    }

    public void setSp(Integer sp) {
        this.sp = sp;
    }

    public void setTimeDB(String timeDB) {
        this.timeDB = timeDB;
    }

    public void setTimeDE(String timeDE) {
        this.timeDE = timeDE;
    }

}
