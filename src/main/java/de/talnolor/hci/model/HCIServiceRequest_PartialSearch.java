/*
 * Holds the parameters of a partial-search request as a mutable bean extending HCIServiceRequest.
 * Every field is public and boxed, and each has a plain getter and setter that store or return the
 * value without copying or checking it. The constructor gives every field that has a @DefaultValue
 * annotation that same value, and gives every list field its own empty ArrayList. The remaining
 * String and object fields, and psBackward, stay null until set. No method reads another field, so
 * callers may build an instance, adjust it through setters or direct field access, and pass it on,
 * with the calls in any order.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_PartialSearch
    extends HCIServiceRequest
{

    /**
     * Starts as an empty list from the constructor, so code can add anti-via entries at once;
     * setAntiViaLocL can still replace it with null.
     */
    @Expose
    public List<HCIAntiViaLocation> antiViaLocL;
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public String bfAndroidEnd;
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public String bfAndroidStart;
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public String bfIOSEnd;
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public String bfIOSStart;
    /**
     * The annotation value 720 matches what the constructor assigns. Changing one without the
     * other makes a freshly built object disagree with its declared default.
     */
    @DefaultValue("720")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer cMZE;
    /**
     * Starts at 0, both in the annotation and in the constructor.
     */
    @DefaultValue("0")
    @Expose
    @Extension({"DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a",
            "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b",
            "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer cTFS;
    /**
     * Has no default and stays null on a fresh request, even though the related getEco and
     * getEcoCmp flags start as false.
     */
    @Expose
    public HCIEcoParams ecoParams;
    @DefaultValue("false")
    @Expose
    public Boolean economic;
    @DefaultValue("0")
    @Expose
    public Integer extChgTime;
    @DefaultValue("false")
    @Expose
    public Boolean getAltCoordinates;
    @DefaultValue("false")
    @Expose
    public Boolean getAnnotations;
    @DefaultValue("false")
    @Expose
    public Boolean getEco;
    @DefaultValue("false")
    @Expose
    public Boolean getEcoCmp;
    @DefaultValue("false")
    @Expose
    public Boolean getIST;
    @DefaultValue("false")
    @Expose
    public Boolean getLastPass;
    @DefaultValue("false")
    @Expose
    public Boolean getPasslist;
    @DefaultValue("false")
    @Expose
    public Boolean getPolyline;
    @DefaultValue("false")
    @Expose
    public Boolean getSimpleTrainComposition;
    @DefaultValue("true")
    @Expose
    public Boolean getTariff;
    @DefaultValue("false")
    @Expose
    public Boolean getTrainComposition;
    @Expose
    public List<HCIGisFilter> gisFltrL;
    @Expose
    public List<HCIGisLocation> gisLocL;
    @Expose
    public List<HCIGisPreferredLocation> gisPrefLocL;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL;
    /**
     * Starts at 1000, while maxChgTime, minChgTime, supplChgTime and psSupplChgTime start at -1
     * and extChgTime at 0. None of their setters checks a range, so negative values and null are
     * stored as given.
     */
    @DefaultValue("1000")
    @Expose
    public Integer maxChg;
    @DefaultValue("-1")
    @Expose
    public Integer maxChgTime;
    @DefaultValue("-1")
    @Expose
    public Integer minChgTime;
    @DefaultValue("false")
    @Expose
    public Boolean polySplitting;
    @Expose
    public List<HCILocation> prefLocL;
    @Expose
    public String program;
    /**
     * Unlike the other Boolean fields, psBackward has no default and stays null after
     * construction. Auto-unboxing getPsBackward() on a fresh object therefore throws
     * NullPointerException.
     */
    @Expose
    public Boolean psBackward;
    @Expose
    @Extension("INNO.20")
    public String psCtx;
    @Expose
    public HCILocation psLocation;
    /**
     * psOutReconL and psRetReconL each start as a separate empty list, so adding to one never
     * affects the other.
     */
    @Expose
    public List<HCIReconstruction> psOutReconL;
    @Expose
    public List<HCIReconstruction> psRetReconL;
    @DefaultValue("-1")
    @Expose
    @Extension("INNO.20")
    public Integer psSupplChgTime;
    /**
     * Like program and psLocation, psTime has no default and is null until a caller sets it.
     */
    @Expose
    public String psTime;
    @DefaultValue("-1")
    @Expose
    public Integer supplChgTime;
    @Expose
    public HCITariffRequest trfReq;
    @DefaultValue("false")
    @Expose
    public Boolean ushrp;
    @Expose
    public List<HCIViaLocation> viaLocL;

    /**
     * Each assignment reads no other field, so their order does not matter. Each list gets a
     * distinct new ArrayList, so two requests never share a list right after construction.
     * Example: new HCIServiceRequest_PartialSearch() reports getMaxChg() 1000, getTariff true,
     * getCMZE() 720 and getProgram() null.
     */
    public HCIServiceRequest_PartialSearch() {
        // The superclass constructor runs before these assignments, so anything it does cannot see
        // these values yet.
        this.antiViaLocL = new ArrayList<HCIAntiViaLocation>();
        this.cMZE = 720;
        this.cTFS = 0;
        this.economic = false;
        this.extChgTime = 0;
        this.getAltCoordinates = false;
        this.getAnnotations = false;
        this.getEco = false;
        this.getEcoCmp = false;
        this.getIST = false;
        this.getLastPass = false;
        this.getPasslist = false;
        this.getPolyline = false;
        this.getSimpleTrainComposition = false;
        this.getTariff = true;
        this.getTrainComposition = false;
        this.gisFltrL = new ArrayList<HCIGisFilter>();
        this.gisLocL = new ArrayList<HCIGisLocation>();
        this.gisPrefLocL = new ArrayList<HCIGisPreferredLocation>();
        this.jnyFltrL = new ArrayList<HCIJourneyFilter>();
        this.maxChg = 1000;
        this.maxChgTime = -1;
        this.minChgTime = -1;
        this.polySplitting = false;
        this.prefLocL = new ArrayList<HCILocation>();
        this.psOutReconL = new ArrayList<HCIReconstruction>();
        this.psRetReconL = new ArrayList<HCIReconstruction>();
        this.supplChgTime = -1;
        this.ushrp = false;
        this.viaLocL = new ArrayList<HCIViaLocation>();
        // Assigned after the lists, but still set to -1 to match its annotation, the same as
        // supplChgTime.
        this.psSupplChgTime = -1;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this request.
     * Every list getter below behaves the same way.
     */
    public List<HCIAntiViaLocation> getAntiViaLocL() {
        return this.antiViaLocL;
    }

    public String getBfAndroidEnd() {
        return this.bfAndroidEnd;
    }

    public String getBfAndroidStart() {
        return this.bfAndroidStart;
    }

    public String getBfIOSEnd() {
        return this.bfIOSEnd;
    }

    public String getBfIOSStart() {
        return this.bfIOSStart;
    }

    /**
     * Returns the Integer exactly as stored: 720 unless changed, or null after setCMZE(null).
     */
    public Integer getCMZE() {
        return this.cMZE;
    }

    public Integer getCTFS() {
        return this.cTFS;
    }

    public HCIEcoParams getEcoParams() {
        return this.ecoParams;
    }

    public Boolean getEconomic() {
        return this.economic;
    }

    public Integer getExtChgTime() {
        return this.extChgTime;
    }

    public Boolean getGetAltCoordinates() {
        return this.getAltCoordinates;
    }

    public Boolean getGetAnnotations() {
        return this.getAnnotations;
    }

    public Boolean getGetEco() {
        return this.getEco;
    }

    public Boolean getGetEcoCmp() {
        return this.getEcoCmp;
    }

    public Boolean getGetIST() {
        return this.getIST;
    }

    public Boolean getGetLastPass() {
        return this.getLastPass;
    }

    public Boolean getGetPasslist() {
        return this.getPasslist;
    }

    public Boolean getGetPolyline() {
        return this.getPolyline;
    }

    public Boolean getGetSimpleTrainComposition() {
        return this.getSimpleTrainComposition;
    }

    public Boolean getGetTariff() {
        return this.getTariff;
    }

    public Boolean getGetTrainComposition() {
        return this.getTrainComposition;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return this.gisFltrL;
    }

    public List<HCIGisLocation> getGisLocL() {
        return this.gisLocL;
    }

    public List<HCIGisPreferredLocation> getGisPrefLocL() {
        return this.gisPrefLocL;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return this.jnyFltrL;
    }

    public Integer getMaxChg() {
        return this.maxChg;
    }

    public Integer getMaxChgTime() {
        return this.maxChgTime;
    }

    public Integer getMinChgTime() {
        return this.minChgTime;
    }

    public Boolean getPolySplitting() {
        return this.polySplitting;
    }

    public List<HCILocation> getPrefLocL() {
        return this.prefLocL;
    }

    public String getProgram() {
        return this.program;
    }

    /**
     * May return null even on a fresh object, since the constructor never assigns psBackward.
     */
    public Boolean getPsBackward() {
        return this.psBackward;
    }

    public String getPsCtx() {
        return this.psCtx;
    }

    public HCILocation getPsLocation() {
        return this.psLocation;
    }

    public List<HCIReconstruction> getPsOutReconL() {
        return this.psOutReconL;
    }

    public List<HCIReconstruction> getPsRetReconL() {
        return this.psRetReconL;
    }

    public Integer getPsSupplChgTime() {
        return this.psSupplChgTime;
    }

    public String getPsTime() {
        return this.psTime;
    }

    public Integer getSupplChgTime() {
        return this.supplChgTime;
    }

    public HCITariffRequest getTrfReq() {
        return this.trfReq;
    }

    public Boolean getUshrp() {
        return this.ushrp;
    }

    public List<HCIViaLocation> getViaLocL() {
        return this.viaLocL;
    }

    /**
     * Stores the caller's list reference without copying it or checking for null, so later edits
     * the caller makes to that list appear in this request. Every setter below likewise stores its
     * argument as given.
     */
    public void setAntiViaLocL(List<HCIAntiViaLocation> value) {
        this.antiViaLocL = value;
    }

    public void setBfAndroidEnd(String value) {
        this.bfAndroidEnd = value;
    }

    public void setBfAndroidStart(String value) {
        this.bfAndroidStart = value;
    }

    public void setBfIOSEnd(String value) {
        this.bfIOSEnd = value;
    }

    public void setBfIOSStart(String value) {
        this.bfIOSStart = value;
    }

    public void setCMZE(Integer value) {
        this.cMZE = value;
    }

    public void setCTFS(Integer value) {
        this.cTFS = value;
    }

    public void setEcoParams(HCIEcoParams value) {
        this.ecoParams = value;
    }

    public void setEconomic(Boolean value) {
        this.economic = value;
    }

    public void setExtChgTime(Integer value) {
        this.extChgTime = value;
    }

    public void setGetAltCoordinates(Boolean value) {
        this.getAltCoordinates = value;
    }

    public void setGetAnnotations(Boolean value) {
        this.getAnnotations = value;
    }

    public void setGetEco(Boolean value) {
        this.getEco = value;
    }

    public void setGetEcoCmp(Boolean value) {
        this.getEcoCmp = value;
    }

    public void setGetIST(Boolean value) {
        this.getIST = value;
    }

    public void setGetLastPass(Boolean value) {
        this.getLastPass = value;
    }

    public void setGetPasslist(Boolean value) {
        this.getPasslist = value;
    }

    public void setGetPolyline(Boolean value) {
        this.getPolyline = value;
    }

    public void setGetSimpleTrainComposition(Boolean value) {
        this.getSimpleTrainComposition = value;
    }

    public void setGetTariff(Boolean value) {
        this.getTariff = value;
    }

    public void setGetTrainComposition(Boolean value) {
        this.getTrainComposition = value;
    }

    public void setGisFltrL(List<HCIGisFilter> value) {
        this.gisFltrL = value;
    }

    public void setGisLocL(List<HCIGisLocation> value) {
        this.gisLocL = value;
    }

    public void setGisPrefLocL(List<HCIGisPreferredLocation> value) {
        this.gisPrefLocL = value;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    /**
     * Example: setMaxChg(2) makes getMaxChg() return 2. setMaxChg(null) leaves the field null
     * rather than restoring 1000, because nothing reapplies defaults after construction.
     */
    public void setMaxChg(Integer value) {
        this.maxChg = value;
    }

    public void setMaxChgTime(Integer value) {
        this.maxChgTime = value;
    }

    public void setMinChgTime(Integer value) {
        this.minChgTime = value;
    }

    public void setPolySplitting(Boolean value) {
        this.polySplitting = value;
    }

    public void setPrefLocL(List<HCILocation> value) {
        this.prefLocL = value;
    }

    public void setProgram(String value) {
        this.program = value;
    }

    public void setPsBackward(Boolean value) {
        this.psBackward = value;
    }

    public void setPsCtx(String value) {
        this.psCtx = value;
    }

    public void setPsLocation(HCILocation value) {
        this.psLocation = value;
    }

    public void setPsOutReconL(List<HCIReconstruction> value) {
        this.psOutReconL = value;
    }

    public void setPsRetReconL(List<HCIReconstruction> value) {
        this.psRetReconL = value;
    }

    /**
     * Accepts null or any integer. The -1 set in the constructor is overwritten and not restored
     * later.
     */
    public void setPsSupplChgTime(Integer value) {
        this.psSupplChgTime = value;
    }

    public void setPsTime(String value) {
        this.psTime = value;
    }

    public void setSupplChgTime(Integer value) {
        this.supplChgTime = value;
    }

    public void setTrfReq(HCITariffRequest value) {
        this.trfReq = value;
    }

    public void setUshrp(Boolean value) {
        this.ushrp = value;
    }

    /**
     * Passing null here replaces the empty list the constructor made, so later callers of
     * getViaLocL() must handle null.
     */
    public void setViaLocL(List<HCIViaLocation> value) {
        this.viaLocL = value;
    }

}
