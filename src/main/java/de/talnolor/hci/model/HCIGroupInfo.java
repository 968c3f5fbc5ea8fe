/*
 * Holds four lists of HCIGroup entries as plain data, with public fields that are marked for
 * serialization and read and written through matching getters and setters; nothing here combines
 * or checks the lists.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGroupInfo {

    /**
     * Each list starts empty, so its getter returns an empty list rather than null until a setter
     * replaces it. Setters keep the caller's own list, so later changes to that list show up here.
     */
    @Expose
    public List<HCIGroup> fds = new ArrayList<HCIGroup>();
    @Expose
    public List<HCIGroup> fqs = new ArrayList<HCIGroup>();
    @Expose
    public List<HCIGroup> pds = new ArrayList<HCIGroup>();
    @Expose
    public List<HCIGroup> pqs = new ArrayList<HCIGroup>();

    public List<HCIGroup> getFds() {
        return fds;
    }

    public List<HCIGroup> getFqs() {
        return fqs;
    }

    public List<HCIGroup> getPds() {
        return pds;
    }

    public List<HCIGroup> getPqs() {
        return pqs;
    }

    public void setFds(List<HCIGroup> fds) {
        this.fds = fds;
    }

    public void setFqs(List<HCIGroup> fqs) {
        this.fqs = fqs;
    }

    public void setPds(List<HCIGroup> pds) {
        this.pds = pds;
    }

    public void setPqs(List<HCIGroup> pqs) {
        this.pqs = pqs;
    }

}
