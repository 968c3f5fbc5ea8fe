/*
 * Holds one trip as read from or written to HCI JSON: the exposed fields map to the message's
 * keys, and each @DefaultValue names the value that the field's initializer also sets, so a
 * connection made in code starts the same way. Getters return the live objects and setters store
 * the given references, so a list fetched with getSecL or set with setSecL is shared with the
 * connection, not copied.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One trip: its sections in secL, with date (yyyyMMdd) and duration (HHmmss).
 */
public class HCIConnection {

    @Expose
    public String cid;
    /**
     * Kept as the raw yyyyMMdd text, and nothing here parses or checks it.
     */
    @Expose
    public String date;
    /**
     * Kept as raw HHmmss text, so a duration has to be parsed before any arithmetic.
     */
    @Expose
    public String dur;
    @Expose
    @DefaultValue("0")
    public Integer chg = 0;
    @Expose
    @DefaultValue("0")
    public Integer dist = 0;
    /**
     * Starts as an empty list, as do msgL and ovwTrfRefL, so these lists are non-null unless null
     * is assigned.
     */
    @Expose
    public List<HCIConSection> secL = new ArrayList<>();
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();
    /**
     * Object-valued fields such as sDays, trfRes, eco and conSubscr have no default and stay null
     * when not given.
     */
    @Expose
    public HCIServiceDays sDays;
    @Expose
    public HCITariffResult trfRes;
    @Expose
    public List<HCITariffRef> ovwTrfRefL = new ArrayList<>();
    @Expose
    public HCIEco eco;
    /**
     * Has no default either, so null here is distinct from 0.
     */
    @Expose
    public Integer badSecRefX;
    /**
     * The flags are boxed and default to FALSE, but a setter can still store null, and unboxing a
     * stored null throws NullPointerException.
     */
    @Expose
    @DefaultValue("false")
    public Boolean hasAlt = Boolean.FALSE;
    @Expose
    @DefaultValue("false")
    public Boolean isAlt = Boolean.FALSE;
    /**
     * Defaults to B, the both-classes state, when no reservation state is given.
     */
    @Expose
    @DefaultValue("B")
    public HCIConResState resState = HCIConResState.B;
    @Expose
    public HCIConSubscriptionState conSubscr;
    @Expose
    public String ctxRecon;
    @Expose
    public String cksum;
    /**
     * sotRating and useableTime default to 0, so an absent value and a zero one look the same.
     */
    @Expose
    @DefaultValue("0")
    public Integer sotRating = 0;
    @Expose
    @DefaultValue("0")
    public Integer useableTime = 0;
    @Expose
    @DefaultValue("false")
    public Boolean showARSLink = Boolean.FALSE;
    /**
     * Defaults to OK, so a connection without an error field reads as free of errors.
     */
    @Expose
    @DefaultValue("OK")
    public HCIConSectionErrorType err = HCIConSectionErrorType.OK;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getDur() {
        return dur;
    }

    public Integer getChg() {
        return chg;
    }

    public Integer getDist() {
        return dist;
    }

    public List<HCIConSection> getSecL() {
        return secL;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public HCIServiceDays getSDays() {
        return sDays;
    }

    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    public List<HCITariffRef> getOvwTrfRefL() {
        return ovwTrfRefL;
    }

    public HCIEco getEco() {
        return eco;
    }

    public Integer getBadSecRefX() {
        return badSecRefX;
    }

    public Boolean getHasAlt() {
        return hasAlt;
    }

    public Boolean getIsAlt() {
        return isAlt;
    }

    public HCIConResState getResState() {
        return resState;
    }

    public HCIConSubscriptionState getConSubscr() {
        return conSubscr;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public String getCksum() {
        return cksum;
    }

    public Integer getSotRating() {
        return sotRating;
    }

    public Integer getUseableTime() {
        return useableTime;
    }

    public Boolean getShowARSLink() {
        return showARSLink;
    }

    public HCIConSectionErrorType getErr() {
        return err;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setChg(Integer chg) {
        this.chg = chg;
    }

    public void setDist(Integer dist) {
        this.dist = dist;
    }

    public void setSecL(List<HCIConSection> secL) {
        this.secL = secL;
    }

    public void setMsgL(List<HCIMessage> msgL) {
        this.msgL = msgL;
    }

    public void setSDays(HCIServiceDays sDays) {
        this.sDays = sDays;
    }

    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }

    public void setOvwTrfRefL(List<HCITariffRef> ovwTrfRefL) {
        this.ovwTrfRefL = ovwTrfRefL;
    }

    public void setEco(HCIEco eco) {
        this.eco = eco;
    }

    public void setBadSecRefX(Integer badSecRefX) {
        this.badSecRefX = badSecRefX;
    }

    public void setHasAlt(Boolean hasAlt) {
        this.hasAlt = hasAlt;
    }

    public void setIsAlt(Boolean isAlt) {
        this.isAlt = isAlt;
    }

    public void setResState(HCIConResState resState) {
        this.resState = resState;
    }

    public void setConSubscr(HCIConSubscriptionState conSubscr) {
        this.conSubscr = conSubscr;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setCksum(String cksum) {
        this.cksum = cksum;
    }

    public void setSotRating(Integer sotRating) {
        this.sotRating = sotRating;
    }

    public void setUseableTime(Integer useableTime) {
        this.useableTime = useableTime;
    }

    public void setShowARSLink(Boolean showARSLink) {
        this.showARSLink = showARSLink;
    }

    public void setErr(HCIConSectionErrorType err) {
        this.err = err;
    }
}
