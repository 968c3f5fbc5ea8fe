/*
 * Status response for a data save that adds no fields; its explicit constructor only calls super.
 */
package de.talnolor.cloud.model;

import app.model.StatusResponse;

public class DataSaveResultData extends StatusResponse {

	public DataSaveResultData() {
		super();
	}

}
