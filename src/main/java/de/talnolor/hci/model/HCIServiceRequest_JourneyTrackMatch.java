/*
 * Carries a journey track-match request as @Expose fields on an HCIServiceRequest subclass: an
 * algorithm choice, a match-quality flag, a list of track points and a list of section data. Plain
 * getters and setters read and replace these fields without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyTrackMatch extends HCIServiceRequest {

    @DefaultValue("AUTO")
    @Expose
    public HCIJourneyTrackMatchAlgorithm algorithm = HCIJourneyTrackMatchAlgorithm.AUTO;
    @DefaultValue("false")
    @Expose
    public Boolean calcMatchQuality = false;
    /**
     * Both lists start empty, so points and sections can be added through the getters; the setters
     * swap in the caller's list reference.
     */
    @Expose
    public List<HCIJourneyTrackPoint> jnyTrkPtL = new ArrayList<HCIJourneyTrackPoint>();
    @Expose
    public List<HCIJourneyTrackSectionData> secDataL = new ArrayList<HCIJourneyTrackSectionData>();

    public HCIJourneyTrackMatchAlgorithm getAlgorithm() {
        return algorithm;
    }

    public Boolean getCalcMatchQuality() {
        return calcMatchQuality;
    }

    public List<HCIJourneyTrackPoint> getJnyTrkPtL() {
        return jnyTrkPtL;
    }

    public List<HCIJourneyTrackSectionData> getSecDataL() {
        return secDataL;
    }

    public void setAlgorithm(HCIJourneyTrackMatchAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public void setCalcMatchQuality(Boolean calcMatchQuality) {
        this.calcMatchQuality = calcMatchQuality;
    }

    public void setJnyTrkPtL(List<HCIJourneyTrackPoint> jnyTrkPtL) {
        this.jnyTrkPtL = jnyTrkPtL;
    }

    public void setSecDataL(List<HCIJourneyTrackSectionData> secDataL) {
        this.secDataL = secDataL;
    }
}
