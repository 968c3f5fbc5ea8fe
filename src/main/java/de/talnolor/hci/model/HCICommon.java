package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one typed list per exposed field. Each field starts as its own empty ArrayList, so a new
 * instance returns no null list until a setter stores null.
 */
public class HCICommon {

    @Expose
    public List<HCIDirection> dirL = new ArrayList<HCIDirection>();
    @Expose
    public List<HCIGuiElement> elmL = new ArrayList<HCIGuiElement>();
    @Expose
    public List<HCIEvent> evtL = new ArrayList<HCIEvent>();
    @Expose
    public List<HCIExternalContent> extContL = new ArrayList<HCIExternalContent>();
    /**
     * Entries are plain strings stored as given; nothing here checks their content.
     */
    @Expose
    public List<String> gTagL = new ArrayList<String>();
    @Expose
    public List<HCIGraph> graphL = new ArrayList<HCIGraph>();
    @Expose
    public List<HCIHimMessage> himL = new ArrayList<HCIHimMessage>();
    @Expose
    public List<HCIHimMessageCategory> himMsgCatL = new ArrayList<HCIHimMessageCategory>();
    @Expose
    public List<HCIHimMessageEdge> himMsgEdgeL = new ArrayList<HCIHimMessageEdge>();
    @Expose
    public List<HCIHimMessageEvent> himMsgEventL = new ArrayList<HCIHimMessageEvent>();
    @Expose
    public List<HCIHimMessageRegion> himMsgRegionL = new ArrayList<HCIHimMessageRegion>();
    @Expose
    public List<HCIIcon> icoL = new ArrayList<HCIIcon>();
    @Expose
    public List<HCIDrawableLineStyle> lDrawStyleL = new ArrayList<HCIDrawableLineStyle>();
    @Expose
    public List<HCILocation> locL = new ArrayList<HCILocation>();
    @Expose
    public List<HCIMapLayer> mapLayerL = new ArrayList<HCIMapLayer>();
    @Expose
    public List<HCIOperator> opL = new ArrayList<HCIOperator>();
    @Expose
    public List<HCIPolyline> polyL = new ArrayList<HCIPolyline>();
    @Expose
    public List<HCIProduct> prodL = new ArrayList<HCIProduct>();
    @Expose
    public List<HCIProvider> prvL = new ArrayList<HCIProvider>();
    @Expose
    public List<HCIRemark> remL = new ArrayList<HCIRemark>();
    @Expose
    public List<HCIRevitalizedLocation> revLocL = new ArrayList<HCIRevitalizedLocation>();
    /**
     * The stc lists are independent of each other; nothing in this class links their entries by
     * index or reference.
     */
    @Expose
    public List<HCISimpleTrainCompositionCar> stcCarL = new ArrayList<HCISimpleTrainCompositionCar>();
    @Expose
    public List<HCISimpleTrainCompositionGroup> stcGrpL = new ArrayList<HCISimpleTrainCompositionGroup>();
    @Expose
    public List<HCISimpleTrainCompositionLegendItem> stcLiL = new ArrayList<HCISimpleTrainCompositionLegendItem>();
    /**
     * This list has the same element type as stcLiL but is a separate list. Adding to one never
     * adds to the other.
     */
    @Expose
    public List<HCISimpleTrainCompositionLegendItem> stcLiOrL = new ArrayList<HCISimpleTrainCompositionLegendItem>();
    @Expose
    public List<HCISimpleTrainCompositionOutput> stcOL = new ArrayList<HCISimpleTrainCompositionOutput>();
    @Expose
    public List<HCISubGraph> subGraphL = new ArrayList<HCISubGraph>();
    /**
     * These five lists differ only by type suffix; check the element type before moving entries
     * between them.
     */
    @Expose
    public List<HCITrainCompositionCT> tcctL = new ArrayList<HCITrainCompositionCT>();
    @Expose
    public List<HCITrainCompositionG> tcgL = new ArrayList<HCITrainCompositionG>();
    @Expose
    public List<HCITrainCompositionOC> tcocL = new ArrayList<HCITrainCompositionOC>();
    @Expose
    public List<HCITrainCompositionPD> tcpdL = new ArrayList<HCITrainCompositionPD>();
    @Expose
    public List<HCITrainCompositionTC> tctcL = new ArrayList<HCITrainCompositionTC>();
    @Expose
    public List<HCITrafficMessage> trffMsgL = new ArrayList<HCITrafficMessage>();
    @Expose
    public List<HCITextInstruction> txtInstL = new ArrayList<HCITextInstruction>();
    @Expose
    public List<HCIUrl> urlL = new ArrayList<HCIUrl>();
    @Expose
    public List<HCIView> viewL = new ArrayList<HCIView>();

    /**
     * Gets the value of the dirL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIDirection }
     */
    public List<HCIDirection> getDirL() {
        // Returns the live list, not a copy. Adding or removing through it changes this object,
        // and every getter here behaves the same way.
        return dirL;
    }

    /**
     * Gets the value of the elmL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIGuiElement }
     */
    public List<HCIGuiElement> getElmL() {
        return elmL;
    }

    /**
     * Gets the value of the evtL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIEvent }
     */
    public List<HCIEvent> getEvtL() {
        return evtL;
    }

    /**
     * Gets the value of the extContL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIExternalContent }
     */
    public List<HCIExternalContent> getExtContL() {
        return extContL;
    }

    /**
     * Gets the value of the gTagL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getGTagL() {
        // The method name capitalizes the field's first letter. java.beans introspection keeps two
        // leading capitals as they are, so bean-based tools see the property "GTagL", not "gTagL".
        return gTagL;
    }

    /**
     * Gets the value of the graphL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIGraph }
     */
    public List<HCIGraph> getGraphL() {
        return graphL;
    }

    /**
     * Gets the value of the himL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIHimMessage }
     */
    public List<HCIHimMessage> getHimL() {
        return himL;
    }

    /**
     * Gets the value of the himMsgCatL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIHimMessageCategory }
     */
    public List<HCIHimMessageCategory> getHimMsgCatL() {
        return himMsgCatL;
    }

    /**
     * Gets the value of the himMsgEdgeL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIHimMessageEdge }
     */
    public List<HCIHimMessageEdge> getHimMsgEdgeL() {
        return himMsgEdgeL;
    }

    /**
     * Gets the value of the himMsgEventL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIHimMessageEvent }
     */
    public List<HCIHimMessageEvent> getHimMsgEventL() {
        return himMsgEventL;
    }

    /**
     * Gets the value of the himMsgRegionL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIHimMessageRegion }
     */
    public List<HCIHimMessageRegion> getHimMsgRegionL() {
        return himMsgRegionL;
    }

    /**
     * Gets the value of the icoL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIIcon }
     */
    public List<HCIIcon> getIcoL() {
        return icoL;
    }

    /**
     * Gets the value of the lDrawStyleL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIDrawableLineStyle }
     */
    public List<HCIDrawableLineStyle> getLDrawStyleL() {
        // As with getGTagL, java.beans introspection names this property "LDrawStyleL", not
        // "lDrawStyleL".
        return lDrawStyleL;
    }

    /**
     * Gets the value of the locL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCILocation }
     */
    public List<HCILocation> getLocL() {
        return locL;
    }

    /**
     * Gets the value of the mapLayerL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIMapLayer }
     */
    public List<HCIMapLayer> getMapLayerL() {
        return mapLayerL;
    }

    /**
     * Gets the value of the opL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIOperator }
     */
    public List<HCIOperator> getOpL() {
        return opL;
    }

    /**
     * Gets the value of the polyL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIPolyline }
     */
    public List<HCIPolyline> getPolyL() {
        return polyL;
    }

    /**
     * Gets the value of the prodL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIProduct }
     */
    public List<HCIProduct> getProdL() {
        return prodL;
    }

    /**
     * Gets the value of the prvL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIProvider }
     */
    public List<HCIProvider> getPrvL() {
        return prvL;
    }

    /**
     * Gets the value of the remL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIRemark }
     */
    public List<HCIRemark> getRemL() {
        return remL;
    }

    /**
     * Gets the value of the revLocL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIRevitalizedLocation }
     */
    public List<HCIRevitalizedLocation> getRevLocL() {
        return revLocL;
    }

    /**
     * Gets the value of the stcCarL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISimpleTrainCompositionCar }
     */
    public List<HCISimpleTrainCompositionCar> getStcCarL() {
        return stcCarL;
    }

    /**
     * Gets the value of the stcGrpL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISimpleTrainCompositionGroup }
     */
    public List<HCISimpleTrainCompositionGroup> getStcGrpL() {
        return stcGrpL;
    }

    /**
     * Gets the value of the stcLiL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISimpleTrainCompositionLegendItem }
     */
    public List<HCISimpleTrainCompositionLegendItem> getStcLiL() {
        return stcLiL;
    }

    /**
     * Gets the value of the stcLiOrL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISimpleTrainCompositionLegendItem }
     */
    public List<HCISimpleTrainCompositionLegendItem> getStcLiOrL() {
        return stcLiOrL;
    }

    /**
     * Gets the value of the stcOL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISimpleTrainCompositionOutput }
     */
    public List<HCISimpleTrainCompositionOutput> getStcOL() {
        return stcOL;
    }

    /**
     * Gets the value of the subGraphL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCISubGraph }
     */
    public List<HCISubGraph> getSubGraphL() {
        return subGraphL;
    }

    /**
     * Gets the value of the tcctL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrainCompositionCT }
     */
    public List<HCITrainCompositionCT> getTcctL() {
        return tcctL;
    }

    /**
     * Gets the value of the tcgL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrainCompositionG }
     */
    public List<HCITrainCompositionG> getTcgL() {
        return tcgL;
    }

    /**
     * Gets the value of the tcocL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrainCompositionOC }
     */
    public List<HCITrainCompositionOC> getTcocL() {
        return tcocL;
    }

    /**
     * Gets the value of the tcpdL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrainCompositionPD }
     */
    public List<HCITrainCompositionPD> getTcpdL() {
        return tcpdL;
    }

    /**
     * Gets the value of the tctcL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrainCompositionTC }
     */
    public List<HCITrainCompositionTC> getTctcL() {
        return tctcL;
    }

    /**
     * Gets the value of the trffMsgL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITrafficMessage }
     */
    public List<HCITrafficMessage> getTrffMsgL() {
        return trffMsgL;
    }

    /**
     * Gets the value of the txtInstL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCITextInstruction }
     */
    public List<HCITextInstruction> getTxtInstL() {
        return txtInstL;
    }

    /**
     * Gets the value of the urlL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIUrl }
     */
    public List<HCIUrl> getUrlL() {
        return urlL;
    }

    /**
     * Gets the value of the viewL property.
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HCIView }
     */
    public List<HCIView> getViewL() {
        return viewL;
    }

    /**
     * Sets the value of the dirL property.
     *
     * @param value
     *            list of {@link HCIDirection }
     */
    public void setDirL(List<HCIDirection> value) {
        // Stores the given reference with no copy and no null check. Passing null makes getDirL
        // return null, and later changes to the caller's list show here. Every setter in this
        // class behaves the same way.
        this.dirL = value;
    }

    /**
     * Sets the value of the elmL property.
     *
     * @param value
     *            list of {@link HCIGuiElement }
     */
    public void setElmL(List<HCIGuiElement> value) {
        this.elmL = value;
    }

    /**
     * Sets the value of the evtL property.
     *
     * @param value
     *            list of {@link HCIEvent }
     */
    public void setEvtL(List<HCIEvent> value) {
        this.evtL = value;
    }

    /**
     * Sets the value of the extContL property.
     *
     * @param value
     *            list of {@link HCIExternalContent }
     */
    public void setExtContL(List<HCIExternalContent> value) {
        this.extContL = value;
    }

    /**
     * Sets the value of the gTagL property.
     *
     * @param value
     *            list of {@link String }
     */
    public void setGTagL(List<String> value) {
        // Pairs with getGTagL. Bean-based tools match this setter to the property "GTagL".
        this.gTagL = value;
    }

    /**
     * Sets the value of the graphL property.
     *
     * @param value
     *            list of {@link HCIGraph }
     */
    public void setGraphL(List<HCIGraph> value) {
        this.graphL = value;
    }

    /**
     * Sets the value of the himL property.
     *
     * @param value
     *            list of {@link HCIHimMessage }
     */
    public void setHimL(List<HCIHimMessage> value) {
        this.himL = value;
    }

    /**
     * Sets the value of the himMsgCatL property.
     *
     * @param value
     *            list of {@link HCIHimMessageCategory }
     */
    public void setHimMsgCatL(List<HCIHimMessageCategory> value) {
        this.himMsgCatL = value;
    }

    /**
     * Sets the value of the himMsgEdgeL property.
     *
     * @param value
     *            list of {@link HCIHimMessageEdge }
     */
    public void setHimMsgEdgeL(List<HCIHimMessageEdge> value) {
        this.himMsgEdgeL = value;
    }

    /**
     * Sets the value of the himMsgEventL property.
     *
     * @param value
     *            list of {@link HCIHimMessageEvent }
     */
    public void setHimMsgEventL(List<HCIHimMessageEvent> value) {
        this.himMsgEventL = value;
    }

    /**
     * Sets the value of the himMsgRegionL property.
     *
     * @param value
     *            list of {@link HCIHimMessageRegion }
     */
    public void setHimMsgRegionL(List<HCIHimMessageRegion> value) {
        this.himMsgRegionL = value;
    }

    /**
     * Sets the value of the icoL property.
     *
     * @param value
     *            list of {@link HCIIcon }
     */
    public void setIcoL(List<HCIIcon> value) {
        this.icoL = value;
    }

    /**
     * Sets the value of the lDrawStyleL property.
     *
     * @param value
     *            list of {@link HCIDrawableLineStyle }
     */
    public void setLDrawStyleL(List<HCIDrawableLineStyle> value) {
        // Pairs with getLDrawStyleL. Bean-based tools match this setter to the property
        // "LDrawStyleL".
        this.lDrawStyleL = value;
    }

    /**
     * Sets the value of the locL property.
     *
     * @param value
     *            list of {@link HCILocation }
     */
    public void setLocL(List<HCILocation> value) {
        this.locL = value;
    }

    /**
     * Sets the value of the mapLayerL property.
     *
     * @param value
     *            list of {@link HCIMapLayer }
     */
    public void setMapLayerL(List<HCIMapLayer> value) {
        this.mapLayerL = value;
    }

    /**
     * Sets the value of the opL property.
     *
     * @param value
     *            list of {@link HCIOperator }
     */
    public void setOpL(List<HCIOperator> value) {
        this.opL = value;
    }

    /**
     * Sets the value of the polyL property.
     *
     * @param value
     *            list of {@link HCIPolyline }
     */
    public void setPolyL(List<HCIPolyline> value) {
        this.polyL = value;
    }

    /**
     * Sets the value of the prodL property.
     *
     * @param value
     *            list of {@link HCIProduct }
     */
    public void setProdL(List<HCIProduct> value) {
        this.prodL = value;
    }

    /**
     * Sets the value of the prvL property.
     *
     * @param value
     *            list of {@link HCIProvider }
     */
    public void setPrvL(List<HCIProvider> value) {
        this.prvL = value;
    }

    /**
     * Sets the value of the remL property.
     *
     * @param value
     *            list of {@link HCIRemark }
     */
    public void setRemL(List<HCIRemark> value) {
        this.remL = value;
    }

    /**
     * Sets the value of the revLocL property.
     *
     * @param value
     *            list of {@link HCIRevitalizedLocation }
     */
    public void setRevLocL(List<HCIRevitalizedLocation> value) {
        this.revLocL = value;
    }

    /**
     * Sets the value of the stcCarL property.
     *
     * @param value
     *            list of {@link HCISimpleTrainCompositionCar }
     */
    public void setStcCarL(List<HCISimpleTrainCompositionCar> value) {
        this.stcCarL = value;
    }

    /**
     * Sets the value of the stcGrpL property.
     *
     * @param value
     *            list of {@link HCISimpleTrainCompositionGroup }
     */
    public void setStcGrpL(List<HCISimpleTrainCompositionGroup> value) {
        this.stcGrpL = value;
    }

    /**
     * Sets the value of the stcLiL property.
     *
     * @param value
     *            list of {@link HCISimpleTrainCompositionLegendItem }
     */
    public void setStcLiL(List<HCISimpleTrainCompositionLegendItem> value) {
        this.stcLiL = value;
    }

    /**
     * Sets the value of the stcLiOrL property.
     *
     * @param value
     *            list of {@link HCISimpleTrainCompositionLegendItem }
     */
    public void setStcLiOrL(List<HCISimpleTrainCompositionLegendItem> value) {
        this.stcLiOrL = value;
    }

    /**
     * Sets the value of the stcOL property.
     *
     * @param value
     *            list of {@link HCISimpleTrainCompositionOutput }
     */
    public void setStcOL(List<HCISimpleTrainCompositionOutput> value) {
        this.stcOL = value;
    }

    /**
     * Sets the value of the subGraphL property.
     *
     * @param value
     *            list of {@link HCISubGraph }
     */
    public void setSubGraphL(List<HCISubGraph> value) {
        this.subGraphL = value;
    }

    /**
     * Sets the value of the tcctL property.
     *
     * @param value
     *            list of {@link HCITrainCompositionCT }
     */
    public void setTcctL(List<HCITrainCompositionCT> value) {
        this.tcctL = value;
    }

    /**
     * Sets the value of the tcgL property.
     *
     * @param value
     *            list of {@link HCITrainCompositionG }
     */
    public void setTcgL(List<HCITrainCompositionG> value) {
        this.tcgL = value;
    }

    /**
     * Sets the value of the tcocL property.
     *
     * @param value
     *            list of {@link HCITrainCompositionOC }
     */
    public void setTcocL(List<HCITrainCompositionOC> value) {
        this.tcocL = value;
    }

    /**
     * Sets the value of the tcpdL property.
     *
     * @param value
     *            list of {@link HCITrainCompositionPD }
     */
    public void setTcpdL(List<HCITrainCompositionPD> value) {
        this.tcpdL = value;
    }

    /**
     * Sets the value of the tctcL property.
     *
     * @param value
     *            list of {@link HCITrainCompositionTC }
     */
    public void setTctcL(List<HCITrainCompositionTC> value) {
        this.tctcL = value;
    }

    /**
     * Sets the value of the trffMsgL property.
     *
     * @param value
     *            list of {@link HCITrafficMessage }
     */
    public void setTrffMsgL(List<HCITrafficMessage> value) {
        this.trffMsgL = value;
    }

    /**
     * Sets the value of the txtInstL property.
     *
     * @param value
     *            list of {@link HCITextInstruction }
     */
    public void setTxtInstL(List<HCITextInstruction> value) {
        this.txtInstL = value;
    }

    /**
     * Sets the value of the urlL property.
     *
     * @param value
     *            list of {@link HCIUrl }
     */
    public void setUrlL(List<HCIUrl> value) {
        this.urlL = value;
    }

    /**
     * Sets the value of the viewL property.
     *
     * @param value
     *            list of {@link HCIView }
     */
    public void setViewL(List<HCIView> value) {
        this.viewL = value;
    }

}
