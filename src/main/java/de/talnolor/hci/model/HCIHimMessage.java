/*
 * Carries one message record as plain public fields, read and written either directly or through a
 * getter and setter per field, with no logic between them. Lists start as empty ArrayLists and a
 * few flags and numbers start at the values their @DefaultValue annotations name, while every
 * other field starts null. Getters return the stored object itself and setters store the argument
 * as given, so a list obtained from a getter is the one the message holds, and a caller's list
 * passed to a setter is shared rather than copied.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

/** 
 * Information about a message
 *
 */
public class HCIHimMessage {

    /**
     * 
     * Indicates if this message is currently pertinent
     * 
     */
    @DefaultValue("true")
    @Expose
    public Boolean act = true;
    /**
     * 
     * List of affected journeys
     * 
     */
    @Expose
    public List<HCIJourney> affJnyL = new ArrayList<HCIJourney>();
    /**
     * Like every list field here, starts empty rather than null, so callers can iterate or add
     * without a null check unless a setter has stored null.
     */
    @Expose
    public List<Integer> affProdRefL = new ArrayList<Integer>();
    @Expose
    public String altEnd;
    @Expose
    public String altStart;
    /**
     * Nested HCIServiceDays object; null until set, with no default instance created.
     */
    @Expose
    public HCIServiceDays cDays;
    @Expose
    public List<Integer> catRefL = new ArrayList<Integer>();
    @Expose
    public List<Integer> childMsgRefL = new ArrayList<Integer>();
    @Expose
    public String comp;
    @DefaultValue("false")
    @Expose
    public Boolean displayHead = false;
    @Expose
    @Extension({"SBB.8", "SBB.9"})
    public String eDaily;
    @Expose
    public String eDate;
    @Expose
    public String eTime;
    @Expose
    public List<Integer> edgeRefL = new ArrayList<Integer>();
    @Expose
    public List<Integer> eventRefL = new ArrayList<Integer>();
    /**
     * Boxed and uninitialized, so null until set; unboxing it to int while null throws
     * NullPointerException. The same holds for fLocX, icoX, parMsgRefX, src, tIdx and tLocX.
     */
    @Expose
    public Integer fIdx;
    @Expose
    public Integer fLocX;
    @Expose
    public List<Integer> gTagXL = new ArrayList<Integer>();
    @Expose
    public String head;
    @Expose
    public String hid;
    @Expose
    public Integer icoX;
    @Expose
    @Extension({"DBNETZZUGRADAR.1", "DBNETZZUGRADAR.2", "HCSS.1.11", "POSTAUTO.3", "POSTAUTO.4", "POSTAUTO.5",
            "POSTAUTO.6", "POSTAUTO.7", "POSTAUTO.8", "POSTAUTO.9"})
    public List<HCIHimImpact> impactL = new ArrayList<HCIHimImpact>();
    @Expose
    public String lModDate;
    @Expose
    public String lModTime;
    @Expose
    public String lead;
    @Expose
    public String output;
    @Expose
    public Integer parMsgRefX;
    @Expose
    public HCIPolylineGroup polyG;
    @DefaultValue("100")
    @Expose
    public Integer prio = 100;
    @DefaultValue("0")
    @Expose
    public Integer prod = 0;
    @Expose
    public List<HCIHimMessageChannel> pubChL = new ArrayList<HCIHimMessageChannel>();
    @Expose
    public List<Integer> rRefL = new ArrayList<Integer>();
    @Expose
    public List<Integer> regionRefL = new ArrayList<Integer>();
    @Expose
    @Extension({"SBB.8", "SBB.9"})
    public String sDaily;
    @Expose
    public String sDate;
    @Expose
    public String sTime;
    @Expose
    public Integer src;
    @Expose
    public Integer tIdx;
    @Expose
    public Integer tLocX;
    @Expose
    public String tckr;
    @Expose
    public String text;
    /**
     * Kept alongside the single-string text field; nothing in this class links the two, so setting
     * one leaves the other unchanged.
     */
    @Expose
    public List<HCIHimMessageText> texts = new ArrayList<HCIHimMessageText>();
    @Expose
    public HCIServiceDays vDays;

    /**
     * Returns true on a new instance because of the initializer, but null if setAct(null) was
     * called; a caller writing if (msg.getAct()) then gets NullPointerException.
     */
    public Boolean getAct() {
        return this.act;
    }

    /**
     * Returns the held list, not a copy: adding to it changes this message.
     */
    public List<HCIJourney> getAffJnyL() {
        return this.affJnyL;
    }

    public List<Integer> getAffProdRefL() {
        return this.affProdRefL;
    }

    public String getAltEnd() {
        return this.altEnd;
    }

    public String getAltStart() {
        return this.altStart;
    }

    public HCIServiceDays getCDays() {
        return this.cDays;
    }

    public List<Integer> getCatRefL() {
        return this.catRefL;
    }

    public List<Integer> getChildMsgRefL() {
        return this.childMsgRefL;
    }

    public String getComp() {
        return this.comp;
    }

    public Boolean getDisplayHead() {
        return this.displayHead;
    }

    public String getEDaily() {
        return this.eDaily;
    }

    public String getEDate() {
        return this.eDate;
    }

    public String getETime() {
        return this.eTime;
    }

    public List<Integer> getEdgeRefL() {
        return this.edgeRefL;
    }

    public List<Integer> getEventRefL() {
        return this.eventRefL;
    }

    public Integer getFIdx() {
        return this.fIdx;
    }

    public Integer getFLocX() {
        return this.fLocX;
    }

    public List<Integer> getGTagXL() {
        return this.gTagXL;
    }

    public String getHead() {
        return this.head;
    }

    public String getHid() {
        return this.hid;
    }

    public Integer getIcoX() {
        return this.icoX;
    }

    public List<HCIHimImpact> getImpactL() {
        return this.impactL;
    }

    /**
     * Returns the string exactly as stored; no parsing or format check happens here, as with the
     * other String getters.
     */
    public String getLModDate() {
        return this.lModDate;
    }

    public String getLModTime() {
        return this.lModTime;
    }

    public String getLead() {
        return this.lead;
    }

    public String getOutput() {
        return this.output;
    }

    public Integer getParMsgRefX() {
        return this.parMsgRefX;
    }

    public HCIPolylineGroup getPolyG() {
        return this.polyG;
    }

    /**
     * Gives 100 on a new instance; callers comparing priorities should allow for null after
     * setPrio(null).
     */
    public Integer getPrio() {
        return this.prio;
    }

    public Integer getProd() {
        return this.prod;
    }

    public List<HCIHimMessageChannel> getPubChL() {
        return this.pubChL;
    }

    public List<Integer> getRRefL() {
        return this.rRefL;
    }

    public List<Integer> getRegionRefL() {
        return this.regionRefL;
    }

    public String getSDaily() {
        return this.sDaily;
    }

    public String getSDate() {
        return this.sDate;
    }

    public String getSTime() {
        return this.sTime;
    }

    public Integer getSrc() {
        return this.src;
    }

    public Integer getTIdx() {
        return this.tIdx;
    }

    public Integer getTLocX() {
        return this.tLocX;
    }

    public String getTckr() {
        return this.tckr;
    }

    public String getText() {
        return this.text;
    }

    public List<HCIHimMessageText> getTexts() {
        return this.texts;
    }

    public HCIServiceDays getVDays() {
        return this.vDays;
    }

    public void setAct(Boolean act) {
        this.act = act;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through getAffJnyL;
     * passing null replaces the empty default with null.
     */
    public void setAffJnyL(List<HCIJourney> affJnyL) {
        this.affJnyL = affJnyL;
    }

    public void setAffProdRefL(List<Integer> affProdRefL) {
        this.affProdRefL = affProdRefL;
    }

    public void setAltEnd(String altEnd) {
        this.altEnd = altEnd;
    }

    public void setAltStart(String altStart) {
        this.altStart = altStart;
    }

    public void setCDays(HCIServiceDays cDays) {
        this.cDays = cDays;
    }

    public void setCatRefL(List<Integer> catRefL) {
        this.catRefL = catRefL;
    }

    public void setChildMsgRefL(List<Integer> childMsgRefL) {
        this.childMsgRefL = childMsgRefL;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public void setDisplayHead(Boolean displayHead) {
        this.displayHead = displayHead;
    }

    public void setEDaily(String eDaily) {
        this.eDaily = eDaily;
    }

    public void setEDate(String eDate) {
        this.eDate = eDate;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public void setEdgeRefL(List<Integer> edgeRefL) {
        this.edgeRefL = edgeRefL;
    }

    public void setEventRefL(List<Integer> eventRefL) {
        this.eventRefL = eventRefL;
    }

    public void setFIdx(Integer fIdx) {
        this.fIdx = fIdx;
    }

    public void setFLocX(Integer fLocX) {
        this.fLocX = fLocX;
    }

    public void setGTagXL(List<Integer> gTagXL) {
        this.gTagXL = gTagXL;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setImpactL(List<HCIHimImpact> impactL) {
        this.impactL = impactL;
    }

    public void setLModDate(String lModDate) {
        this.lModDate = lModDate;
    }

    public void setLModTime(String lModTime) {
        this.lModTime = lModTime;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setParMsgRefX(Integer parMsgRefX) {
        this.parMsgRefX = parMsgRefX;
    }

    public void setPolyG(HCIPolylineGroup polyG) {
        this.polyG = polyG;
    }

    /**
     * No range check; any Integer, negative or null, is stored as is.
     */
    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public void setProd(Integer prod) {
        this.prod = prod;
    }

    public void setPubChL(List<HCIHimMessageChannel> pubChL) {
        this.pubChL = pubChL;
    }

    public void setRRefL(List<Integer> rRefL) {
        this.rRefL = rRefL;
    }

    public void setRegionRefL(List<Integer> regionRefL) {
        this.regionRefL = regionRefL;
    }

    public void setSDaily(String sDaily) {
        this.sDaily = sDaily;
    }

    public void setSDate(String sDate) {
        this.sDate = sDate;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public void setSrc(Integer src) {
        this.src = src;
    }

    public void setTIdx(Integer tIdx) {
        this.tIdx = tIdx;
    }

    public void setTLocX(Integer tLocX) {
        this.tLocX = tLocX;
    }

    public void setTckr(String tckr) {
        this.tckr = tckr;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Same sharing rule as the other list setters: no copy and no null check.
     */
    public void setTexts(List<HCIHimMessageText> texts) {
        this.texts = texts;
    }

    /**
     * Stores the object without copying; vDays and cDays share the HCIServiceDays type but are
     * independent fields.
     */
    public void setVDays(HCIServiceDays vDays) {
        this.vDays = vDays;
    }

}
