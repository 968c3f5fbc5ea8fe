/*
 * Groups two lists, GR of HCITrainCompositionGR and T of HCITrainCompositionT, with a direction, a
 * boolean flag r and a validity code. Both lists start empty and the scalars start at values
 * matching their DefaultValue strings: direction A, false and validity B. Accessors return and
 * replace the stored references directly.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionTC {

    /**
     * Both lists are created empty at construction, so iterating getGR or getT on a new object
     * runs zero times instead of failing on null.
     */
    @Expose
    public List<HCITrainCompositionGR> GR = new ArrayList<>();
    @Expose
    public List<HCITrainCompositionT> T = new ArrayList<>();
    /**
     * Defaults to direction A, the same default HCITrainCompositionPD uses for its own d.
     */
    @DefaultValue("A")
    @Expose
    public HCITrainCompositionDirection d = HCITrainCompositionDirection.A;
    @DefaultValue("false")
    @Expose
    public Boolean r = false;
    /**
     * Starts at B, the only default here that is not the first declared constant of its enum.
     */
    @DefaultValue("B")
    @Expose
    public HCITrainCompositionValidity v = HCITrainCompositionValidity.B;

    public HCITrainCompositionDirection getD() {
        return d;
    }

    public List<HCITrainCompositionGR> getGR() {
        return GR;
    }

    public Boolean getR() {
        return r;
    }

    public List<HCITrainCompositionT> getT() {
        return T;
    }

    public HCITrainCompositionValidity getV() {
        return v;
    }

    public void setD(HCITrainCompositionDirection value) {
        d = value;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show through getGR.
     */
    public void setGR(List<HCITrainCompositionGR> value) {
        GR = value;
    }

    public void setR(Boolean value) {
        r = value;
    }

    public void setT(List<HCITrainCompositionT> value) {
        T = value;
    }

    public void setV(HCITrainCompositionValidity value) {
        v = value;
    }
}
