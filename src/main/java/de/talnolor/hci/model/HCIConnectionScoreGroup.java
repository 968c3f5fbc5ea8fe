/*
 * Mutable node of a tree of score groups: each group carries its scorings, requests and messages,
 * plus a list of child groups of this same type. Every list field starts as an empty ArrayList,
 * and scrollable starts as FALSE, so a freshly built group never hands out a null list or a null
 * scrollable. Getters return the live lists, so callers that add to them change this object.
 * Setters store the given reference directly, and passing null replaces the empty default.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScoreGroup {
    /**
     * Each HCIConnectionScoring here in turn holds its own list of HCIConnectionScore entries,
     * giving group, then scoring, then score.
     */
    @Expose
    public List<HCIConnectionScoring> conScoringL = new ArrayList<>();
    @Expose
    public List<HCIConnectionGroupRequest> requests = new ArrayList<>();
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();

    /**
     * Self-referencing list that makes groups nest to any depth; code walking the tree must
     * recurse through subL and stops where a group's subL is empty.
     */
    @Expose
    public List<HCIConnectionScoreGroup> subL = new ArrayList<>();
    /**
     * Boxed like the other scalar fields, so null stands for "not set" and unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    public Integer bitmask;
    @Expose
    public String grpid;
    @Expose
    public Integer icoX;
    @Expose
    public String name;
    @Expose
    public HCIConnectionScoringType initScoringType;
    @DefaultValue("false")
    @Expose
    public Boolean scrollable = Boolean.FALSE;

    public Integer getBitmask() {
        return this.bitmask;
    }

    public List<HCIConnectionScoring> getConScoringL() {
        return this.conScoringL;
    }

    public String getGrpid() {
        return this.grpid;
    }

    public Integer getIcoX() {
        return this.icoX;
    }

    public HCIConnectionScoringType getInitScoringType() {
        return this.initScoringType;
    }

    public List<HCIMessage> getMsgL() {
        return this.msgL;
    }

    public String getName() {
        return this.name;
    }

    public List<HCIConnectionGroupRequest> getRequests() {
        return this.requests;
    }

    public Boolean getScrollable() {
        return this.scrollable;
    }

    public List<HCIConnectionScoreGroup> getSubL() {
        return this.subL;
    }

    public void setBitmask(Integer bitmask) {
        this.bitmask = bitmask;
    }

    public void setConScoringL(List<HCIConnectionScoring> conScoringL) {
        this.conScoringL = conScoringL;
    }

    public void setGrpid(String grpid) {
        this.grpid = grpid;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setInitScoringType(HCIConnectionScoringType initScoringType) {
        this.initScoringType = initScoringType;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequests(List<HCIConnectionGroupRequest> requests) {
        this.requests = requests;
    }

    public void setScrollable(Boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSubL(List<HCIConnectionScoreGroup> subL) {
        this.subL = subL;
    }
}
