/*
 * Holds one event as exposed JSON fields: groupid, name, webview, the Integer fields icoX and
 * urlX, and a list of messages, each with a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIEvent {

    @Expose
    public String groupid;
    @Expose
    public Integer icoX;
    /**
     * Starts as an empty list, so a new instance has a list to read rather than null.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();
    @Expose
    public String name;
    @Expose
    public Integer urlX;
    @Expose
    public String webview;

    public String getGroupid() {
        return groupid;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public String getName() {
        return name;
    }

    public Integer getUrlX() {
        return urlX;
    }

    public String getWebview() {
        return webview;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later edits show here.
     */
    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrlX(Integer urlX) {
        this.urlX = urlX;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }
}
