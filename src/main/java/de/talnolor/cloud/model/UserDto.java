package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

/**
 * The user that a login or registration answers with: its id, token and validity.
 */
public class UserDto {

	@Expose
	public int id = -1;
	@Expose
	public String userToken;
	@Expose
	public ValidType validType;

	public int getId() {
		return id;
	}

	public String getUserToken() {
		return userToken;
	}

	public ValidType getValidType() {
		return validType;
	}
}
