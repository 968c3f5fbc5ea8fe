package de.talnolor.cloud.model;

import app.model.StatusResponse;

/**
 * Carries only the status fields inherited from StatusResponse.
 */
public class UnregisterResultData extends StatusResponse {
	// keine spezifischen Felder
}
