package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIConSection {

    @Expose
    public HCIJourneyStop arr;
    /**
     * Sections nest through childSecL. Nothing here bounds the depth or rejects a section that
     * appears in its own subtree, so recursive walkers must handle both.
     */
    @Expose
    public List<HCIConSection> childSecL = new ArrayList<HCIConSection>();
    @Expose
    public HCIJourneyStop dep;
    @DefaultValue("OK")
    @Expose
    public HCIConSectionErrorType err = HCIConSectionErrorType.OK;
    @Expose
    public HCIGisRoute gis;
    /**
     * This is a boxed Boolean, so a setter may store null, and unboxing getHide() in a condition
     * would then throw NullPointerException. Boolean.TRUE.equals(getHide()) tolerates null.
     */
    @DefaultValue("false")
    @Expose
    public Boolean hide = false;
    /**
     * The same null rule as for hide applies. Avoid unboxing getIsPref() directly.
     */
    @DefaultValue("false")
    @Expose
    public Boolean isPref = false;
    @Expose
    public HCIJourney jny;
    /**
     * Kept as a String, so no numeric range or format is checked here.
     */
    @Expose
    public String minChg;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    /**
     * parJnyL is independent of jny; a section may carry both, either or neither.
     */
    @Expose
    public List<HCIJourney> parJnyL = new ArrayList<HCIJourney>();
    /**
     * ExtensionIds: [INNO.20]
     */
    @Expose
    @Extension("INNO.20")
    public String psCtxArrE;
    /**
     * ExtensionIds: [INNO.20]
     */
    @Expose
    @Extension("INNO.20")
    public String psCtxDepL;
    /**
     * ExtensionIds: [DB.R18.06.a, DB.R18.06.b, DB.R19.04.a, DB.R19.06.a, DB.R19.12.a]
     */
    @DefaultValue("U")
    @Expose
    @Extension({"DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCIReservationRecommendation resRecommendation = HCIReservationRecommendation.U;
    /**
     * ExtensionIds: [DB.R16.06.a, DB.R16.08.a, DB.R16.10.a, DB.R16.12.a, DB.R17.08.a, DB.R17.10.a, DB.R18.04.a, DB.R18.04.b, DB.R18.06.a, DB.R18.06.b, DB.R19.04.a, DB.R19.06.a, DB.R19.12.a]
     */
    @DefaultValue("U")
    @Expose
    @Extension({"DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public HCIReservationState resState = HCIReservationState.U;
    @Expose
    public HCIConSectionType type;

    /**
     * Gets the value of the arr property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getArr() {
        return arr;
    }

    /**
     * Gets the value of the childSecL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIConSection }
     */
    public List<HCIConSection> getChildSecL() {
        return childSecL;
    }

    /**
     * Gets the value of the dep property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getDep() {
        return dep;
    }

    /**
     * Gets the value of the err property.
     *
     * @return possible object is
     * {@link HCIConSectionErrorType }
     */
    public HCIConSectionErrorType getErr() {
        return err;
    }

    /**
     * Gets the value of the gis property.
     *
     * @return possible object is
     * {@link HCIGisRoute }
     */
    public HCIGisRoute getGis() {
        return gis;
    }

    /**
     * Gets the value of the hide property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getHide() {
        // Can return null after setHide(null), despite the false default.
        return hide;
    }

    /**
     * Gets the value of the isPref property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getIsPref() {
        return isPref;
    }

    /**
     * Gets the value of the jny property.
     *
     * @return possible object is
     * {@link HCIJourney }
     */
    public HCIJourney getJny() {
        return jny;
    }

    /**
     * Gets the value of the minChg property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMinChg() {
        return minChg;
    }

    /**
     * Gets the value of the msgL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIMessage }
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * Gets the value of the parJnyL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIJourney }
     */
    public List<HCIJourney> getParJnyL() {
        return parJnyL;
    }

    /**
     * Gets the value of the psCtxArrE property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPsCtxArrE() {
        return psCtxArrE;
    }

    /**
     * Gets the value of the psCtxDepL property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPsCtxDepL() {
        return psCtxDepL;
    }

    /**
     * Gets the value of the resRecommendation property.
     *
     * @return possible object is
     * {@link HCIReservationRecommendation }
     */
    public HCIReservationRecommendation getResRecommendation() {
        return resRecommendation;
    }

    /**
     * Gets the value of the resState property.
     *
     * @return possible object is
     * {@link HCIReservationState }
     */
    public HCIReservationState getResState() {
        return resState;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link HCIConSectionType }
     */
    public HCIConSectionType getType() {
        return type;
    }

    /**
     * Sets the value of the arr property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyStop }
     */
    public void setArr(HCIJourneyStop value) {
        this.arr = value;
    }

    /**
     * Sets the value of the childSecL property.
     *
     * @param value list of
     *              {@link HCIConSection }
     */
    public void setChildSecL(List<HCIConSection> value) {
        // Stores the reference without copying it. Null makes getChildSecL return null, and later
        // changes to the caller's list show through.
        this.childSecL = value;
    }

    /**
     * Sets the value of the dep property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyStop }
     */
    public void setDep(HCIJourneyStop value) {
        this.dep = value;
    }

    /**
     * Sets the value of the err property.
     *
     * @param value allowed object is
     *              {@link HCIConSectionErrorType }
     */
    public void setErr(HCIConSectionErrorType value) {
        // Null is accepted and replaces the OK default, so readers of getErr must allow null.
        this.err = value;
    }

    /**
     * Sets the value of the gis property.
     *
     * @param value allowed object is
     *              {@link HCIGisRoute }
     */
    public void setGis(HCIGisRoute value) {
        this.gis = value;
    }

    /**
     * Sets the value of the hide property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setHide(Boolean value) {
        this.hide = value;
    }

    /**
     * Sets the value of the isPref property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIsPref(Boolean value) {
        this.isPref = value;
    }

    /**
     * Sets the value of the jny property.
     *
     * @param value allowed object is
     *              {@link HCIJourney }
     */
    public void setJny(HCIJourney value) {
        this.jny = value;
    }

    /**
     * Sets the value of the minChg property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMinChg(String value) {
        this.minChg = value;
    }

    /**
     * Sets the value of the msgL property.
     *
     * @param value list of
     *              {@link HCIMessage }
     */
    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }

    /**
     * Sets the value of the parJnyL property.
     *
     * @param value list of
     *              {@link HCIJourney }
     */
    public void setParJnyL(List<HCIJourney> value) {
        this.parJnyL = value;
    }

    /**
     * Sets the value of the psCtxArrE property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPsCtxArrE(String value) {
        this.psCtxArrE = value;
    }

    /**
     * Sets the value of the psCtxDepL property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPsCtxDepL(String value) {
        this.psCtxDepL = value;
    }

    /**
     * Sets the value of the resRecommendation property.
     *
     * @param value allowed object is
     *              {@link HCIReservationRecommendation }
     */
    public void setResRecommendation(HCIReservationRecommendation value) {
        this.resRecommendation = value;
    }

    /**
     * Sets the value of the resState property.
     *
     * @param value allowed object is
     *              {@link HCIReservationState }
     */
    public void setResState(HCIReservationState value) {
        this.resState = value;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link HCIConSectionType }
     */
    public void setType(HCIConSectionType value) {
        this.type = value;
    }

}
