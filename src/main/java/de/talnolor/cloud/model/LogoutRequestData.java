/*
 * Logout request carrying userToken, plus the mobile and base fields.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class LogoutRequestData extends MobileRequestData {

	@Expose
	public String userToken;

	public static class Builder extends MobileRequestData.Builder<LogoutRequestData, LogoutRequestData.Builder> {

		public Builder() {
			super(new LogoutRequestData());
		}

		@Override
		public LogoutRequestData.Builder getThis() {
			return this;
		}

		/**
		 * Writes the userToken field, despite the shorter setter name.
		 */
		public LogoutRequestData.Builder setToken(String token) {
			data.userToken = token;
			return this;
		}
	}

}
