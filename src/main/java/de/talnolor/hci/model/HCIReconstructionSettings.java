/*
 * Groups the reconstruction flags, the time-deviation settings and one boolean switch. The
 * constructor initialises only useCombinedComparison, to true, matching its annotation. flags and
 * times stay null until they are set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIReconstructionSettings {

    /**
     * Stays null in a new instance; the defaults of HCIReconstructionFlags take effect only after
     * an instance is created and assigned here.
     */
    @Expose
    public HCIReconstructionFlags flags;
    @Expose
    public HCIReconstructionTimeDeviation times;
    @Expose
    @DefaultValue("true")
    public Boolean useCombinedComparison;

    public HCIReconstructionSettings() {
        useCombinedComparison = true;
    }

    public HCIReconstructionFlags getFlags() {
        return flags;
    }

    public void setFlags(final HCIReconstructionFlags flags) {
        this.flags = flags;
    }

    public HCIReconstructionTimeDeviation getTimes() {
        return times;
    }

    public void setTimes(final HCIReconstructionTimeDeviation times) {
        this.times = times;
    }

    public Boolean getUseCombinedComparison() {
        return useCombinedComparison;
    }

    public void setUseCombinedComparison(final Boolean useCombinedComparison) {
        this.useCombinedComparison = useCombinedComparison;
    }

}
