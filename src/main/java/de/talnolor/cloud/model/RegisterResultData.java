/*
 * Status response carrying the userDto of a registration.
 */
package de.talnolor.cloud.model;

import app.model.StatusResponse;

import de.talnolor.gson.annotations.Expose;

public class RegisterResultData extends StatusResponse {

	@Expose
	public UserDto userDto;

	public UserDto getUserDto() {
		return userDto;
	}

}
