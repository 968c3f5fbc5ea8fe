/*
 * Reset response that does not extend StatusResponse. Its status code starts at 0, while the token
 * and the email flag start as null.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class ResetPasswordResultData {

	@Expose
	public Integer resetPasswordStatusCode = 0;
	@Expose
	public String passwordToken;
	@Expose
	public Boolean emailSent;

	public Boolean getEmailSent() {
		return emailSent;
	}

	public String getPasswordToken() {
		return passwordToken;
	}

	public Integer getResetPasswordStatusCode() {
		return resetPasswordStatusCode;
	}

}
