/*
 * Groups the result of a track match: the algorithm constant, a list of
 * HCIJourneyTrackMatchJourney entries, an Integer deviation and a quality value, each held in a
 * public field with a getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIJourneyTrackMatchResult {

	@Expose
	public HCIJourneyTrackMatchAlgorithm algorithm;
	/**
	 * Starts as an empty list, so getJnyL returns a list that can be added to without a null
	 * check; setJnyL swaps in the caller's list itself.
	 */
	@Expose
	public List<HCIJourneyTrackMatchJourney> jnyL = new ArrayList<>();
	@Expose
	public Integer matchDeviation;
	@Expose
	public HCIJourneyTrackMatchQuality matchQuality;

	public HCIJourneyTrackMatchAlgorithm getAlgorithm() {
		return algorithm;
	}

	public List<HCIJourneyTrackMatchJourney> getJnyL() {
		return jnyL;
	}

	public Integer getMatchDeviation() {
		return matchDeviation;
	}

	public HCIJourneyTrackMatchQuality getMatchQuality() {
		return matchQuality;
	}

	public void setAlgorithm(HCIJourneyTrackMatchAlgorithm algorithm) {
		this.algorithm = algorithm;
	}

	public void setJnyL(List<HCIJourneyTrackMatchJourney> jnyL) {
		this.jnyL = jnyL;
	}

	public void setMatchDeviation(Integer matchDeviation) {
		this.matchDeviation = matchDeviation;
	}

	public void setMatchQuality(HCIJourneyTrackMatchQuality matchQuality) {
		this.matchQuality = matchQuality;
	}

}
