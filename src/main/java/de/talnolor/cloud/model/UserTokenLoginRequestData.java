package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A login by the user token that an earlier login returned.
 */
public class UserTokenLoginRequestData extends TokenizedLoginRequestData {

	@Expose
	public String userToken;
}
