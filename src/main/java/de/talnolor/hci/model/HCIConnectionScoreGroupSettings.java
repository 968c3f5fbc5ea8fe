/*
 * Mutable container for a set of score groups together with a list of selectable entries and the
 * variant that says how selection works. Lists start empty and variant starts as RADIO, so a new
 * instance has no null fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIConnectionScoreGroupSettings {
    /**
     * Top-level groups only; deeper groups hang off each group's subL.
     */
    @Expose
    public List<HCIConnectionScoreGroup> conGrpL = new ArrayList<>();
    @Expose
    public List<HCIConnectionScoreGroupSelection> selectL = new ArrayList<>();
    @DefaultValue("RADIO")
    @Expose
    public HCIConnectionScoreGroupSelectionVariant variant = HCIConnectionScoreGroupSelectionVariant.RADIO;

    public List<HCIConnectionScoreGroup> getConGrpL() {
        return this.conGrpL;
    }

    public List<HCIConnectionScoreGroupSelection> getSelectL() {
        return this.selectL;
    }

    public HCIConnectionScoreGroupSelectionVariant getVariant() {
        return this.variant;
    }

    public void setConGrpL(List<HCIConnectionScoreGroup> conGrpL) {
        this.conGrpL = conGrpL;
    }

    public void setSelectL(List<HCIConnectionScoreGroupSelection> selectL) {
        this.selectL = selectL;
    }

    public void setVariant(HCIConnectionScoreGroupSelectionVariant variant) {
        this.variant = variant;
    }
}
