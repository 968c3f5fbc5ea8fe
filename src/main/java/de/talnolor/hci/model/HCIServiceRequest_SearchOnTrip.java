/*
 * Holds the parameters of a search request as public @Expose fields: location lists, Boolean get*
 * switches, numeric change limits, mode enums and a few strings and nested objects. The
 * constructor gives each scalar field the value its @DefaultValue annotation names. Every list
 * starts as an empty ArrayList, and every unannotated reference starts as null. A caller can
 * change fields directly or through the bean accessors. Those accessors read and write the fields
 * with no checks, copies or side effects, so an instance is plain mutable state.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_SearchOnTrip extends HCIServiceRequest {

    /**
     * Each list field starts as its own empty ArrayList, so a new request can be filled with add()
     * without a null check; a setter can later swap in null or a list shared with other code.
     */
    @Expose
    public List<HCIAntiViaLocation> antiViaLocL = new ArrayList<>();

    @Expose
    public List<HCILocation> arrLocL = new ArrayList<>();

    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @Expose
    public String bfAndroidEnd;

    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @Expose
    public String bfAndroidStart;

    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @Expose
    public String bfIOSEnd;

    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @Expose
    public String bfIOSStart;

    @Extension({ "SBB.2", "SBB.3", "SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9" })
    @Expose
    public String date;

    @Expose
    public List<HCILocation> depLocL = new ArrayList<>();

    /**
     * ecoParams, locData, trfReq and sotMode start null; setting getEco or getEcoCmp to true does
     * not create any of these objects.
     */
    @Expose
    public HCIEcoParams ecoParams;

    /**
     * The flags are Boolean objects, not primitives, so a setter can store null, and code that
     * unboxes the getter result, such as if (r.getEconomic()), would then throw
     * NullPointerException.
     */
    @DefaultValue("false")
    @Expose
    public Boolean economic;

    /**
     * extChgTime and cTFS start at 0, whereas the other change-time fields start at -1.
     */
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
    public Boolean getIV;

    @DefaultValue("false")
    @Expose
    public Boolean getLastPass;

    /**
     * getPT and getTariff are the only get* switches that default to true; the other eleven get*
     * flags start false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean getPT;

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
    public List<HCIGisFilter> gisFltrL = new ArrayList<>();

    @Expose
    public List<HCIGisLocation> gisLocL = new ArrayList<>();

    @Expose
    public List<HCIGisPreferredLocation> gisPrefLocL = new ArrayList<>();

    @DefaultValue("false")
    @Expose
    public Boolean indoor;

    /**
     * jid and program have no default and stay null until set.
     */
    @Expose
    public String jid;

    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @DefaultValue("false")
    @Expose
    public Boolean liveSearch;

    @Expose
    public HCILocationData locData;

    /**
     * Starts at 1000 from the constructor, equal to its annotation string "1000".
     */
    @DefaultValue("1000")
    @Expose
    public Integer maxChg;

    /**
     * maxChgTime, minChgTime and supplChgTime all start at -1, the only negative defaults in this
     * class.
     */
    @DefaultValue("-1")
    @Expose
    public Integer maxChgTime;

    @DefaultValue("-1")
    @Expose
    public Integer minChgTime;

    /**
     * outFrwd and retFrwd both default to true, unlike the remaining non-get Boolean fields, which
     * start false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean outFrwd;

    @DefaultValue("false")
    @Expose
    public Boolean polySplitting;

    @Expose
    public List<HCILocation> prefLocL = new ArrayList<>();

    @Expose
    public String program;

    /**
     * The string "STD" names the enum constant HCIPTSearchMode.STD that the constructor assigns;
     * renaming that constant means editing both places.
     */
    @DefaultValue("STD")
    @Expose
    public HCIPTSearchMode pt;

    @DefaultValue("true")
    @Expose
    public Boolean retFrwd;

    @DefaultValue("-1")
    @Expose
    public Integer supplChgTime;

    @DefaultValue("false")
    @Expose
    public Boolean ushrp;

    /**
     * cMZE is the only scalar whose default comes from a field initializer rather than the
     * constructor. Initializers run before the constructor body and the constructor never
     * reassigns cMZE, so a new instance holds 720.
     */
    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @DefaultValue("720")
    @Expose
    public Integer cMZE = 720;

    /**
     * Unlike cMZE, cTFS gets its default of 0 in the constructor body rather than at its
     * declaration.
     */
    @Extension({ "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a" })
    @DefaultValue("0")
    @Expose
    public Integer cTFS;

    @Expose
    public HCISearchOnTripMode sotMode;

    @Extension({ "SBB.2", "SBB.3", "SBB.4", "SBB.5", "SBB.6", "SBB.7", "SBB.8", "SBB.9" })
    @Expose
    public String time;

    @Expose
    public HCITariffRequest trfReq;

    /**
     * reconL and viaLocL start empty like the other lists and are replaced, not merged, by their
     * setters.
     */
    @Expose
    public List<HCIReconstruction> reconL = new ArrayList<>();

    @Expose
    public List<HCIViaLocation> viaLocL = new ArrayList<>();

    public HCIServiceRequest_SearchOnTrip() {
        // Defaults mirror the @DefaultValue annotations.
        cTFS = 0;
        economic = Boolean.FALSE;
        extChgTime = 0;
        getAltCoordinates = Boolean.FALSE;
        getAnnotations = Boolean.FALSE;
        getEco = Boolean.FALSE;
        getEcoCmp = Boolean.FALSE;
        getIST = Boolean.FALSE;
        getIV = Boolean.FALSE;
        getLastPass = Boolean.FALSE;
        getPT = Boolean.TRUE;
        getPasslist = Boolean.FALSE;
        getPolyline = Boolean.FALSE;
        getSimpleTrainComposition = Boolean.FALSE;
        getTariff = Boolean.TRUE;
        getTrainComposition = Boolean.FALSE;
        indoor = Boolean.FALSE;
        liveSearch = Boolean.FALSE;
        maxChg = 1000;
        maxChgTime = -1;
        minChgTime = -1;
        outFrwd = Boolean.TRUE;
        polySplitting = Boolean.FALSE;
        // Assigning the enum constant here keeps pt non-null on a fresh request, matching its
        // "STD" annotation.
        pt = HCIPTSearchMode.STD;
        retFrwd = Boolean.TRUE;
        supplChgTime = -1;
        ushrp = Boolean.FALSE;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes what this request holds.
     */
    public List<HCIAntiViaLocation> getAntiViaLocL() {
        return antiViaLocL;
    }

    public List<HCILocation> getArrLocL() {
        return arrLocL;
    }

    public String getBfAndroidEnd() {
        return bfAndroidEnd;
    }

    public String getBfAndroidStart() {
        return bfAndroidStart;
    }

    public String getBfIOSEnd() {
        return bfIOSEnd;
    }

    public String getBfIOSStart() {
        return bfIOSStart;
    }

    public Integer getCMZE() {
        return cMZE;
    }

    public Integer getCTFS() {
        return cTFS;
    }

    public String getDate() {
        return date;
    }

    public List<HCILocation> getDepLocL() {
        return depLocL;
    }

    public HCIEcoParams getEcoParams() {
        return ecoParams;
    }

    public Boolean getEconomic() {
        return economic;
    }

    public Integer getExtChgTime() {
        return extChgTime;
    }

    /**
     * Fields whose names already begin with get get a second get prefix on their accessors, as in
     * getGetAltCoordinates; keep that pattern when adding a get* field.
     */
    public Boolean getGetAltCoordinates() {
        return getAltCoordinates;
    }

    public Boolean getGetAnnotations() {
        return getAnnotations;
    }

    public Boolean getGetEco() {
        return getEco;
    }

    public Boolean getGetEcoCmp() {
        return getEcoCmp;
    }

    public Boolean getGetIST() {
        return getIST;
    }

    public Boolean getGetIV() {
        return getIV;
    }

    public Boolean getGetLastPass() {
        return getLastPass;
    }

    public Boolean getGetPT() {
        return getPT;
    }

    public Boolean getGetPasslist() {
        return getPasslist;
    }

    public Boolean getGetPolyline() {
        return getPolyline;
    }

    public Boolean getGetSimpleTrainComposition() {
        return getSimpleTrainComposition;
    }

    public Boolean getGetTariff() {
        return getTariff;
    }

    public Boolean getGetTrainComposition() {
        return getTrainComposition;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    public List<HCIGisLocation> getGisLocL() {
        return gisLocL;
    }

    public List<HCIGisPreferredLocation> getGisPrefLocL() {
        return gisPrefLocL;
    }

    public Boolean getIndoor() {
        return indoor;
    }

    public String getJid() {
        return jid;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public Boolean getLiveSearch() {
        return liveSearch;
    }

    public HCILocationData getLocData() {
        return locData;
    }

    public Integer getMaxChg() {
        return maxChg;
    }

    public Integer getMaxChgTime() {
        return maxChgTime;
    }

    public Integer getMinChgTime() {
        return minChgTime;
    }

    public Boolean getOutFrwd() {
        return outFrwd;
    }

    public Boolean getPolySplitting() {
        return polySplitting;
    }

    public List<HCILocation> getPrefLocL() {
        return prefLocL;
    }

    public String getProgram() {
        return program;
    }

    public HCIPTSearchMode getPt() {
        return pt;
    }

    public List<HCIReconstruction> getReconL() {
        return reconL;
    }

    public Boolean getRetFrwd() {
        return retFrwd;
    }

    public HCISearchOnTripMode getSotMode() {
        return sotMode;
    }

    public Integer getSupplChgTime() {
        return supplChgTime;
    }

    public String getTime() {
        return time;
    }

    public HCITariffRequest getTrfReq() {
        return trfReq;
    }

    public Boolean getUshrp() {
        return ushrp;
    }

    public List<HCIViaLocation> getViaLocL() {
        return viaLocL;
    }

    /**
     * Stores the given reference as is: later changes to the caller's list show up here, and
     * passing null replaces the empty default.
     */
    public void setAntiViaLocL(List<HCIAntiViaLocation> antiViaLocL) {
        this.antiViaLocL = antiViaLocL;
    }

    public void setArrLocL(List<HCILocation> arrLocL) {
        this.arrLocL = arrLocL;
    }

    public void setBfAndroidEnd(String bfAndroidEnd) {
        this.bfAndroidEnd = bfAndroidEnd;
    }

    public void setBfAndroidStart(String bfAndroidStart) {
        this.bfAndroidStart = bfAndroidStart;
    }

    public void setBfIOSEnd(String bfIOSEnd) {
        this.bfIOSEnd = bfIOSEnd;
    }

    public void setBfIOSStart(String bfIOSStart) {
        this.bfIOSStart = bfIOSStart;
    }

    /**
     * Passing null here discards the 720 from the field initializer, and nothing restores it.
     */
    public void setCMZE(Integer cMZE) {
        this.cMZE = cMZE;
    }

    public void setCTFS(Integer cTFS) {
        this.cTFS = cTFS;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepLocL(List<HCILocation> depLocL) {
        this.depLocL = depLocL;
    }

    public void setEcoParams(HCIEcoParams ecoParams) {
        this.ecoParams = ecoParams;
    }

    public void setEconomic(Boolean economic) {
        this.economic = economic;
    }

    public void setExtChgTime(Integer extChgTime) {
        this.extChgTime = extChgTime;
    }

    public void setGetAltCoordinates(Boolean getAltCoordinates) {
        this.getAltCoordinates = getAltCoordinates;
    }

    public void setGetAnnotations(Boolean getAnnotations) {
        this.getAnnotations = getAnnotations;
    }

    public void setGetEco(Boolean getEco) {
        this.getEco = getEco;
    }

    public void setGetEcoCmp(Boolean getEcoCmp) {
        this.getEcoCmp = getEcoCmp;
    }

    public void setGetIST(Boolean getIST) {
        this.getIST = getIST;
    }

    public void setGetIV(Boolean getIV) {
        this.getIV = getIV;
    }

    public void setGetLastPass(Boolean getLastPass) {
        this.getLastPass = getLastPass;
    }

    public void setGetPT(Boolean getPT) {
        this.getPT = getPT;
    }

    public void setGetPasslist(Boolean getPasslist) {
        this.getPasslist = getPasslist;
    }

    public void setGetPolyline(Boolean getPolyline) {
        this.getPolyline = getPolyline;
    }

    public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition) {
        this.getSimpleTrainComposition = getSimpleTrainComposition;
    }

    public void setGetTariff(Boolean getTariff) {
        this.getTariff = getTariff;
    }

    public void setGetTrainComposition(Boolean getTrainComposition) {
        this.getTrainComposition = getTrainComposition;
    }

    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    public void setGisLocL(List<HCIGisLocation> gisLocL) {
        this.gisLocL = gisLocL;
    }

    public void setGisPrefLocL(List<HCIGisPreferredLocation> gisPrefLocL) {
        this.gisPrefLocL = gisPrefLocL;
    }

    public void setIndoor(Boolean indoor) {
        this.indoor = indoor;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public void setLiveSearch(Boolean liveSearch) {
        this.liveSearch = liveSearch;
    }

    public void setLocData(HCILocationData locData) {
        this.locData = locData;
    }

    public void setMaxChg(Integer maxChg) {
        this.maxChg = maxChg;
    }

    public void setMaxChgTime(Integer maxChgTime) {
        this.maxChgTime = maxChgTime;
    }

    public void setMinChgTime(Integer minChgTime) {
        this.minChgTime = minChgTime;
    }

    public void setOutFrwd(Boolean outFrwd) {
        this.outFrwd = outFrwd;
    }

    public void setPolySplitting(Boolean polySplitting) {
        this.polySplitting = polySplitting;
    }

    public void setPrefLocL(List<HCILocation> prefLocL) {
        this.prefLocL = prefLocL;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    /**
     * Accepts null, which leaves pt unset instead of at its STD default.
     */
    public void setPt(HCIPTSearchMode pt) {
        this.pt = pt;
    }

    public void setRetFrwd(Boolean retFrwd) {
        this.retFrwd = retFrwd;
    }

    public void setReconL(List<HCIReconstruction> reconL) {
        this.reconL = reconL;
    }

    public void setSotMode(HCISearchOnTripMode sotMode) {
        this.sotMode = sotMode;
    }

    public void setSupplChgTime(Integer supplChgTime) {
        this.supplChgTime = supplChgTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrfReq(HCITariffRequest trfReq) {
        this.trfReq = trfReq;
    }

    public void setUshrp(Boolean ushrp) {
        this.ushrp = ushrp;
    }

    public void setViaLocL(List<HCIViaLocation> viaLocL) {
        this.viaLocL = viaLocL;
    }
}
