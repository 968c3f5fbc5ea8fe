/*
 * Registration request with user and passwd. It extends BaseRequestData directly, so unlike
 * LoginRequestData it has no mobile or clientName fields.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class RegisterRequestData extends BaseRequestData {

	@Expose
	public String user;
	@Expose
	public String passwd;

	/**
	 * The setters write the fields and return this for chaining.
	 */
	public static class Builder extends BaseRequestData.Builder<RegisterRequestData, RegisterRequestData.Builder> {

		public Builder() {
			super(new RegisterRequestData());
		}

		@Override
		public RegisterRequestData.Builder getThis() {
			return this;
		}

		public RegisterRequestData.Builder setPasswd(String passwd) {
			data.passwd = passwd;
			return this;
		}

		public RegisterRequestData.Builder setUser(String user) {
			data.user = user;
			return this;
		}

	}

}
