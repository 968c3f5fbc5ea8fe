/*
 * Mutable holder pairing an id with a boxed autosend flag; both stay null until set, and the
 * accessors just read or write the exposed fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIConnectionGroupRequest {
    @Expose
    public Boolean autosend;
    @Expose
    public String id;

    public Boolean getAutosend() {
        return this.autosend;
    }

    public String getId() {
        return this.id;
    }

    public void setAutosend(Boolean autosend) {
        this.autosend = autosend;
    }

    public void setId(String id) {
        this.id = id;
    }
}
