/*
 * Holds a lastPush string and an Integer subscrId as public fields with plain accessors; both
 * start null and are stored as given.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCISubscrResultId {

    @Expose
    public String lastPush;
    @Expose
    public Integer subscrId;

    public String getLastPush() {
        return lastPush;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public void setLastPush(String value) {
        this.lastPush = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

}
