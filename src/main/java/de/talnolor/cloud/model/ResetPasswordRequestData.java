/*
 * Password reset request that names the account by userName; sendEmail starts as true.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class ResetPasswordRequestData extends BaseRequestData {

	@Expose
	public String userName;
	@Expose
	public Boolean sendEmail = true;

	public static class Builder extends BaseRequestData.Builder<ResetPasswordRequestData, ResetPasswordRequestData.Builder> {

		public Builder() {
			super(new ResetPasswordRequestData());
		}

		@Override
		public ResetPasswordRequestData.Builder getThis() {
			return this;
		}

		/**
		 * Takes a primitive boolean that gets boxed, so the builder can set true or false but
		 * never null.
		 */
		public ResetPasswordRequestData.Builder setSendEmail(boolean sendEmail) {
			data.sendEmail = sendEmail;
			return this;
		}

		public ResetPasswordRequestData.Builder setUserName(String userName) {
			data.userName = userName;
			return this;
		}

	}

}
