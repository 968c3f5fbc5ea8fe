/*
 * Request to refresh a login by userToken, with the mobile and base fields. CloudRequest sends it
 * in refreshLoginReq.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class RefreshLoginRequestData extends MobileRequestData {

	@Expose
	public String userToken;

	public static class Builder extends MobileRequestData.Builder<RefreshLoginRequestData, RefreshLoginRequestData.Builder> {

		public Builder() {
			super(new RefreshLoginRequestData());
		}

		@Override
		public RefreshLoginRequestData.Builder getThis() {
			return this;
		}

		/**
		 * Sets userToken and returns this builder for further chaining.
		 */
		public RefreshLoginRequestData.Builder setToken(String token) {
			data.userToken = token;
			return this;
		}

	}

}
