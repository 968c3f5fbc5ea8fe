/*
 * Pairs an HCIJourney with two strings bounding a match time span, exposed through plain getters
 * and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIJourneyTrackMatchJourney {

	@Expose
	public HCIJourney jny;
	/**
	 * Both span bounds are kept as given text; nothing here parses them or checks that begin
	 * precedes end.
	 */
	@Expose
	public String matchTimeSpanBegin;
	@Expose
	public String matchTimeSpanEnd;

	public HCIJourney getJny() {
		return jny;
	}

	public String getMatchTimeSpanBegin() {
		return matchTimeSpanBegin;
	}

	public String getMatchTimeSpanEnd() {
		return matchTimeSpanEnd;
	}

	public void setJny(HCIJourney jny) {
		this.jny = jny;
	}

	public void setMatchTimeSpanBegin(String matchTimeSpanBegin) {
		this.matchTimeSpanBegin = matchTimeSpanBegin;
	}

	public void setMatchTimeSpanEnd(String matchTimeSpanEnd) {
		this.matchTimeSpanEnd = matchTimeSpanEnd;
	}

}
