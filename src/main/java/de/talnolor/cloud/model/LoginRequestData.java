/*
 * Login request with user and passwd on top of the mobile and base fields. CloudRequest sends it
 * in the loginReq slot.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class LoginRequestData extends MobileRequestData {

	@Expose
	public String user;

	@Expose
	public String passwd;

	/**
	 * Inherits chaining setters for mobile, clientName and the base fields.
	 */
	public static class Builder extends MobileRequestData.Builder<LoginRequestData, LoginRequestData.Builder> {

		public Builder() {
			super(new LoginRequestData());
		}

		@Override
		public LoginRequestData.Builder getThis() {
			return this;
		}

		public LoginRequestData.Builder setPasswd(String passwd) {
			data.passwd = passwd;
			return this;
		}

		public LoginRequestData.Builder setUser(String user) {
			data.user = user;
			return this;
		}
	}

}
