/*
 * Holds a fixed set of boolean options for reconstruction, each exposed for serialization and
 * annotated with a default value. The constructor assigns the same defaults that the annotations
 * declare. All options start false except matchIdNonBlank, which starts true. The getters and
 * setters read and write the public fields directly, without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIReconstructionFlags {

    @Expose
    @DefaultValue("false")
    public Boolean acceptGaps;
    @Expose
    @DefaultValue("false")
    public Boolean allowDisabledStops;
    @Expose
    @DefaultValue("false")
    public Boolean flagAllNonReachable;
    @Expose
    @DefaultValue("false")
    public Boolean matchCatStrict;
    /**
     * This is the only flag whose declared default is true, and the constructor repeats that
     * value.
     */
    @Expose
    @DefaultValue("true")
    public Boolean matchIdNonBlank;
    @Expose
    @DefaultValue("false")
    public Boolean matchIdStrict;
    @Expose
    @DefaultValue("false")
    public Boolean matchNumStrict;
    @Expose
    @DefaultValue("false")
    public Boolean matchRtType;

    public HCIReconstructionFlags() {
        acceptGaps = false;
        allowDisabledStops = false;
        flagAllNonReachable = false;
        matchCatStrict = false;
        matchIdNonBlank = true;
        matchIdStrict = false;
        matchNumStrict = false;
        matchRtType = false;
    }

    /**
     * Returns the boxed value as stored. If a setter stored null, unboxing it in a condition such
     * as if (getAcceptGaps()) throws a NullPointerException.
     */
    public Boolean getAcceptGaps() {
        return acceptGaps;
    }

    /**
     * Accepts null, because the field is a boxed Boolean; no setter in this class rejects null or
     * replaces it with the default.
     */
    public void setAcceptGaps(final Boolean acceptGaps) {
        this.acceptGaps = acceptGaps;
    }

    public Boolean getAllowDisabledStops() {
        return allowDisabledStops;
    }

    public void setAllowDisabledStops(final Boolean allowDisabledStops) {
        this.allowDisabledStops = allowDisabledStops;
    }

    public Boolean getFlagAllNonReachable() {
        return flagAllNonReachable;
    }

    public void setFlagAllNonReachable(final Boolean flagAllNonReachable) {
        this.flagAllNonReachable = flagAllNonReachable;
    }

    public Boolean getMatchCatStrict() {
        return matchCatStrict;
    }

    public void setMatchCatStrict(final Boolean matchCatStrict) {
        this.matchCatStrict = matchCatStrict;
    }

    public Boolean getMatchIdNonBlank() {
        return matchIdNonBlank;
    }

    public void setMatchIdNonBlank(final Boolean matchIdNonBlank) {
        this.matchIdNonBlank = matchIdNonBlank;
    }

    public Boolean getMatchIdStrict() {
        return matchIdStrict;
    }

    public void setMatchIdStrict(final Boolean matchIdStrict) {
        this.matchIdStrict = matchIdStrict;
    }

    public Boolean getMatchNumStrict() {
        return matchNumStrict;
    }

    public void setMatchNumStrict(final Boolean matchNumStrict) {
        this.matchNumStrict = matchNumStrict;
    }

    public Boolean getMatchRtType() {
        return matchRtType;
    }

    public void setMatchRtType(final Boolean matchRtType) {
        this.matchRtType = matchRtType;
    }

}
