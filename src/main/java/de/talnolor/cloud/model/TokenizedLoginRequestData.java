package de.talnolor.cloud.model;

/**
 * A login by a token instead of user name and password; the subclass names the token's field.
 */
public abstract class TokenizedLoginRequestData extends MobileRequestData {

	public static abstract class Builder extends MobileRequestData.Builder<TokenizedLoginRequestData, TokenizedLoginRequestData.Builder> {

		public Builder(TokenizedLoginRequestData tokenizedLoginRequestData) {
			super(tokenizedLoginRequestData);
		}

		public abstract TokenizedLoginRequestData.Builder setToken(String token);
	}
}
