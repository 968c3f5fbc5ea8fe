/*
 * Holds two HCILocation values, stop and dirStop, and a bothDir flag, each as a public field with
 * a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCISubscrStationPair {

    @DefaultValue("false")
    @Expose
    public Boolean bothDir;
    @Expose
    public HCILocation dirStop;
    @Expose
    public HCILocation stop;

    public HCISubscrStationPair() {
        bothDir = false;

    }

    public Boolean getBothDir() {
        return bothDir;
    }

    public HCILocation getDirStop() {
        return dirStop;
    }

    public HCILocation getStop() {
        return stop;
    }

    public void setBothDir(Boolean value) {
        this.bothDir = value;
    }

    public void setDirStop(HCILocation value) {
        this.dirStop = value;
    }

    public void setStop(HCILocation value) {
        this.stop = value;
    }

}
