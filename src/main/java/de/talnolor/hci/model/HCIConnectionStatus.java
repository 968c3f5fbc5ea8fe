/*
 * Holds one hint string and nine Boolean flags, each behind a plain getter and setter with no
 * logic between them. The flags start as false when an instance is built by its constructor, while
 * hint starts as null, and the DefaultValue text on each flag repeats that start value. Setters
 * store whatever they get, including null, so code that reads a flag through its getter must allow
 * for null before unboxing it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIConnectionStatus {

    /**
     * No initializer and no DefaultValue, so hint stays null until set.
     */
    @Expose
    public String hint;
    /**
     * The field is a boxed Boolean, so it can hold null as well as true or false. The initializer
     * false and the annotation text "false" say the same thing and must be changed together to
     * stay in step; the same holds for every flag below.
     */
    @Expose
    @DefaultValue("false")
    public Boolean convenient = false;
    @Expose
    @DefaultValue("false")
    public Boolean daily = false;
    @Expose
    @DefaultValue("false")
    public Boolean detour = false;
    @Expose
    @DefaultValue("false")
    public Boolean direct = false;
    @Expose
    @DefaultValue("false")
    public Boolean economic = false;
    @Expose
    @DefaultValue("false")
    public Boolean slowDirect = false;
    @Expose
    @DefaultValue("false")
    public Boolean specialtrain = false;
    @Expose
    @DefaultValue("false")
    public Boolean subOptimalDirect = false;
    @Expose
    @DefaultValue("false")
    public Boolean ukNationalRouteingGuideFailure = false;

    /**
     * 
     * @return
     *     The convenient
     */
    public Boolean getConvenient() {
        // Returns the stored object itself; unboxing it into a boolean throws a
        // NullPointerException if null was set earlier.
        return convenient;
    }

    /**
     * 
     * @return
     *     The daily
     */
    public Boolean getDaily() {
        return daily;
    }

    /**
     * 
     * @return
     *     The detour
     */
    public Boolean getDetour() {
        return detour;
    }

    /**
     * 
     * @return
     *     The direct
     */
    public Boolean getDirect() {
        return direct;
    }

    /**
     * 
     * @return
     *     The economic
     */
    public Boolean getEconomic() {
        return economic;
    }

    /**
     * 
     * @return
     *     The hint
     */
    public String getHint() {
        return hint;
    }

    /**
     * 
     * @return
     *     The slowDirect
     */
    public Boolean getSlowDirect() {
        return slowDirect;
    }

    /**
     * 
     * @return
     *     The specialtrain
     */
    public Boolean getSpecialtrain() {
        return specialtrain;
    }

    /**
     * 
     * @return
     *     The subOptimalDirect
     */
    public Boolean getSubOptimalDirect() {
        return subOptimalDirect;
    }

    /**
     * 
     * @return
     *     The ukNationalRouteingGuideFailure
     */
    public Boolean getUkNationalRouteingGuideFailure() {
        return ukNationalRouteingGuideFailure;
    }

    /**
     * 
     * @param convenient
     *     The convenient
     */
    public void setConvenient(Boolean convenient) {
        // No check is made, so passing null replaces the false start value.
        this.convenient = convenient;
    }

    /**
     * 
     * @param daily
     *     The daily
     */
    public void setDaily(Boolean daily) {
        this.daily = daily;
    }

    /**
     * 
     * @param detour
     *     The detour
     */
    public void setDetour(Boolean detour) {
        this.detour = detour;
    }

    /**
     * 
     * @param direct
     *     The direct
     */
    public void setDirect(Boolean direct) {
        this.direct = direct;
    }

    /**
     * 
     * @param economic
     *     The economic
     */
    public void setEconomic(Boolean economic) {
        this.economic = economic;
    }

    /**
     * 
     * @param hint
     *     The hint
     */
    public void setHint(String hint) {
        // Any text or null is stored as given; nothing here trims or checks it.
        this.hint = hint;
    }

    /**
     * 
     * @param slowDirect
     *     The slowDirect
     */
    public void setSlowDirect(Boolean slowDirect) {
        this.slowDirect = slowDirect;
    }

    /**
     * 
     * @param specialtrain
     *     The specialtrain
     */
    public void setSpecialtrain(Boolean specialtrain) {
        this.specialtrain = specialtrain;
    }

    /**
     * 
     * @param subOptimalDirect
     *     The subOptimalDirect
     */
    public void setSubOptimalDirect(Boolean subOptimalDirect) {
        this.subOptimalDirect = subOptimalDirect;
    }

    /**
     * 
     * @param ukNationalRouteingGuideFailure
     *     The ukNationalRouteingGuideFailure
     */
    public void setUkNationalRouteingGuideFailure(Boolean ukNationalRouteingGuideFailure) {
        this.ukNationalRouteingGuideFailure = ukNationalRouteingGuideFailure;
    }

}
