/*
 * Request to delete the user identified by userToken. CloudRequest sends it in deleteUserReq,
 * either alone or together with a registration.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class UnregisterRequestData extends BaseRequestData {

	@Expose
	public String userToken;

	public static class Builder extends BaseRequestData.Builder<UnregisterRequestData, UnregisterRequestData.Builder> {

		public Builder() {
			super(new UnregisterRequestData());
		}

		@Override
		public UnregisterRequestData.Builder getThis() {
			return this;
		}

		public UnregisterRequestData.Builder setUserToken(String usetToken) {
			data.userToken = usetToken;
			return this;
		}

	}

}
