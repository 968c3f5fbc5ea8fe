package de.talnolor.cloud.model;

import app.model.StatusResponse;

/**
 * Carries only the status fields inherited from StatusResponse.
 */
public class LogoutResultData extends StatusResponse {
	// keine spezifischen Felder
}
