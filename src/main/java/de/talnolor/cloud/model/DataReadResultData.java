/*
 * Status response that adds the read value, dataSafeValue.
 */
package de.talnolor.cloud.model;

import app.model.StatusResponse;

import de.talnolor.gson.annotations.Expose;

public class DataReadResultData extends StatusResponse {

	@Expose
	public String dataSafeValue;

	public String getDataSafeValue() {
		return dataSafeValue;
	}
}
