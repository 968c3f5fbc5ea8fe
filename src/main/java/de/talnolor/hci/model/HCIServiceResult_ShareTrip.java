/*
 * Holds a share-trip result: a common block, subject and text strings and a list of integers in
 * urlL, each marked @Expose with plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_ShareTrip extends HCIServiceResult {
    @Expose
    public HCICommon common;
    @Expose
    public String subject;
    @Expose
    public String text;
    /**
     * urlL starts as an empty list, so a new result reports no entries rather than null until
     * setUrlL stores one.
     */
    @Expose
    public List<Integer> urlL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public List<Integer> getUrlL() {
        return urlL;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrlL(List<Integer> urlL) {
        this.urlL = urlL;
    }
}
