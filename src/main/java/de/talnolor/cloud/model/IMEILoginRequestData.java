/*
 * Token login request that stores its token in loginToken. CloudRequest places it in the
 * loginByLoginTokenReq slot.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class IMEILoginRequestData extends TokenizedLoginRequestData {

	@Expose
	public String loginToken;

	public static class Builder extends TokenizedLoginRequestData.Builder {

		public Builder() {
			super(new IMEILoginRequestData());
		}

		@Override
		public IMEILoginRequestData.Builder getThis() {
			return this;
		}

		@Override
		public IMEILoginRequestData.Builder setToken(String token) {
			// The check guards the cast; when data has another type, the call changes nothing.
			if (data instanceof IMEILoginRequestData) {
				((IMEILoginRequestData) data).loginToken = token;
			}
			return this;
		}
	}

}
