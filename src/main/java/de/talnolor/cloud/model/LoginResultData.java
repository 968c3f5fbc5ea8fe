/*
 * Login response that adds userDto to the shared client and time fields.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class LoginResultData extends AbstractLoginResultData {

	@Expose
	public UserDto userDto;

	public UserDto getUserDto() {
		return userDto;
	}

}
