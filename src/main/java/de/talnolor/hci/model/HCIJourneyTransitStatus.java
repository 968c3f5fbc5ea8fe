package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Status flags plus a message list. Every flag is a boxed Boolean that starts as false, matching
 * its DefaultValue. A freshly built object therefore reads false, not null, for each flag.
 */
public class HCIJourneyTransitStatus {

    /**
     * Keep the field initializer and the DefaultValue in step when changing either. Otherwise the
     * two defaults for the same flag disagree.
     */
    @DefaultValue("false")
    @Expose
    public Boolean allRt = false;
    @DefaultValue("false")
    @Expose
    public Boolean departed = false;
    @DefaultValue("false")
    @Expose
    public Boolean GU = false;
    @DefaultValue("false")
    @Expose
    public Boolean garant = false;
    /**
     * Starts as an empty list, not null, so callers can iterate it right away. getMsgL returns
     * this same list, not a copy, so adding to the result changes this object.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @DefaultValue("false")
    @Expose
    public Boolean need = false;
    @DefaultValue("false")
    @Expose
    public Boolean noNeed = false;
    @DefaultValue("false")
    @Expose
    public Boolean noWait = false;
    @DefaultValue("false")
    @Expose
    public Boolean nonGarant = false;
    @DefaultValue("false")
    @Expose
    public Boolean notToRule = false;
    @DefaultValue("false")
    @Expose
    public Boolean rtOk = false;
    @DefaultValue("false")
    @Expose
    public Boolean sollOk = false;
    @DefaultValue("false")
    @Expose
    public Boolean theoOk = false;
    @DefaultValue("false")
    @Expose
    public Boolean toRule = false;
    @DefaultValue("false")
    @Expose
    public Boolean trackChange = false;
    @DefaultValue("false")
    @Expose
    public Boolean useWalk = false;
    @DefaultValue("false")
    @Expose
    public Boolean waitExists = false;
    @DefaultValue("false")
    @Expose
    public Boolean wruleExists = false;

    /**
     * Leaves every flag false and msgL empty. Nothing is validated, and no flag is checked against
     * another; for example, need and noNeed may both be true.
     */
    public HCIJourneyTransitStatus() {
    }

    /**
     * 
     * @return
     *     The allRt
     */
    public Boolean getAllRt() {
        return allRt;
    }

    /**
     * 
     * @return
     *     The departed
     */
    public Boolean getDeparted() {
        return departed;
    }

    /**
     * 
     * @return
     *     The GU
     */
    public Boolean getGU() {
        return GU;
    }

    /**
     * 
     * @return
     *     The garant
     */
    public Boolean getGarant() {
        return garant;
    }

    /**
     * 
     * @return
     *     The msgL
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * 
     * @return
     *     The need
     */
    public Boolean getNeed() {
        return need;
    }

    /**
     * 
     * @return
     *     The noNeed
     */
    public Boolean getNoNeed() {
        return noNeed;
    }

    /**
     * 
     * @return
     *     The noWait
     */
    public Boolean getNoWait() {
        return noWait;
    }

    /**
     * 
     * @return
     *     The nonGarant
     */
    public Boolean getNonGarant() {
        return nonGarant;
    }

    /**
     * 
     * @return
     *     The notToRule
     */
    public Boolean getNotToRule() {
        return notToRule;
    }

    /**
     * 
     * @return
     *     The rtOk
     */
    public Boolean getRtOk() {
        return rtOk;
    }

    /**
     * 
     * @return
     *     The sollOk
     */
    public Boolean getSollOk() {
        return sollOk;
    }

    /**
     * 
     * @return
     *     The theoOk
     */
    public Boolean getTheoOk() {
        return theoOk;
    }

    /**
     * 
     * @return
     *     The toRule
     */
    public Boolean getToRule() {
        return toRule;
    }

    /**
     * 
     * @return
     *     The trackChange
     */
    public Boolean getTrackChange() {
        return trackChange;
    }

    /**
     * 
     * @return
     *     The useWalk
     */
    public Boolean getUseWalk() {
        return useWalk;
    }

    /**
     * 
     * @return
     *     The waitExists
     */
    public Boolean getWaitExists() {
        return waitExists;
    }

    /**
     * 
     * @return
     *     The wruleExists
     */
    public Boolean getWruleExists() {
        return wruleExists;
    }

    /**
     * 
     * @param allRt
     *     The allRt
     */
    public void setAllRt(Boolean allRt) {
        // Setters store the argument as given, including null, which replaces the false default. A
        // caller that unboxes the matching getter result into a primitive boolean then gets a
        // NullPointerException.
        this.allRt = allRt;
    }

    /**
     * 
     * @param departed
     *     The departed
     */
    public void setDeparted(Boolean departed) {
        this.departed = departed;
    }

    /**
     * 
     * @param GU
     *     The GU
     */
    public void setGU(Boolean GU) {
        this.GU = GU;
    }

    /**
     * 
     * @param garant
     *     The garant
     */
    public void setGarant(Boolean garant) {
        this.garant = garant;
    }

    /**
     * 
     * @param msgL
     *     The msgL
     */
    public void setMsgL(List<HCIMessage> msgL) {
        // Storing null here drops the empty-list default, so getMsgL can then return null. Storing
        // a list shares it with the caller rather than copying it.
        this.msgL = msgL;
    }

    /**
     * 
     * @param need
     *     The need
     */
    public void setNeed(Boolean need) {
        this.need = need;
    }

    /**
     * 
     * @param noNeed
     *     The noNeed
     */
    public void setNoNeed(Boolean noNeed) {
        this.noNeed = noNeed;
    }

    /**
     * 
     * @param noWait
     *     The noWait
     */
    public void setNoWait(Boolean noWait) {
        this.noWait = noWait;
    }

    /**
     * 
     * @param nonGarant
     *     The nonGarant
     */
    public void setNonGarant(Boolean nonGarant) {
        this.nonGarant = nonGarant;
    }

    /**
     * 
     * @param notToRule
     *     The notToRule
     */
    public void setNotToRule(Boolean notToRule) {
        this.notToRule = notToRule;
    }

    /**
     * 
     * @param rtOk
     *     The rtOk
     */
    public void setRtOk(Boolean rtOk) {
        this.rtOk = rtOk;
    }

    /**
     * 
     * @param sollOk
     *     The sollOk
     */
    public void setSollOk(Boolean sollOk) {
        this.sollOk = sollOk;
    }

    /**
     * 
     * @param theoOk
     *     The theoOk
     */
    public void setTheoOk(Boolean theoOk) {
        this.theoOk = theoOk;
    }

    /**
     * 
     * @param toRule
     *     The toRule
     */
    public void setToRule(Boolean toRule) {
        this.toRule = toRule;
    }

    /**
     * 
     * @param trackChange
     *     The trackChange
     */
    public void setTrackChange(Boolean trackChange) {
        this.trackChange = trackChange;
    }

    /**
     * 
     * @param useWalk
     *     The useWalk
     */
    public void setUseWalk(Boolean useWalk) {
        this.useWalk = useWalk;
    }

    /**
     * 
     * @param waitExists
     *     The waitExists
     */
    public void setWaitExists(Boolean waitExists) {
        this.waitExists = waitExists;
    }

    /**
     * 
     * @param wruleExists
     *     The wruleExists
     */
    public void setWruleExists(Boolean wruleExists) {
        this.wruleExists = wruleExists;
    }

}
