/*
 * Groups three optional parameters, an integer, a service method and a group type, as public
 * fields with plain getters and setters; none has an initializer, so all three are null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

@SuppressWarnings("unused")
public class HCIRequestParameterGroup {

    @Expose
    public Integer elmX;

    @Expose
    public HCIServiceMethod meth;

    @Expose
    public HCIRequestParameterGroupType type;

    public Integer getElmX() {
        return elmX;
    }

    public HCIServiceMethod getMeth() {
        return meth;
    }

    public HCIRequestParameterGroupType getType() {
        return type;
    }

    public void setElmX(Integer elmX) {
        this.elmX = elmX;
    }

    public void setMeth(HCIServiceMethod meth) {
        this.meth = meth;
    }

    public void setType(HCIRequestParameterGroupType type) {
        this.type = type;
    }
}
