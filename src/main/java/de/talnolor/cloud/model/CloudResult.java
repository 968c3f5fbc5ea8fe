/*
 * Response envelope with one exposed slot per operation, named like CloudRequest's slots with Resp
 * in place of Req. Plain getters return each slot, which is null wherever the response filled
 * nothing.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class CloudResult {

	/**
	 * Both the login and the refresh responses derive from AbstractLoginResultData and share its
	 * client list and time fields.
	 */
	@Expose
	public LoginResultData loginResp;
	@Expose
	public RegisterResultData registerUserResp;
	@Expose
	public UnregisterResultData deleteUserResp;
	@Expose
	public LogoutResultData logoutResp;
	@Expose
	public RefreshLoginResultData refreshLoginResp;
	@Expose
	public DataReadResultData dataSafeLookUpResp;
	@Expose
	public DataSaveResultData dataSafeDepositResp;
	@Expose
	public ResetPasswordResultData resetPasswordResp;

	public DataSaveResultData getDataSafeDepositResp() {
		return dataSafeDepositResp;
	}

	public DataReadResultData getDataSafeLookUpResp() {
		return dataSafeLookUpResp;
	}

	public UnregisterResultData getDeleteUserResp() {
		return deleteUserResp;
	}

	public LoginResultData getLoginResp() {
		return loginResp;
	}

	public LogoutResultData getLogoutResp() {
		return logoutResp;
	}

	public RefreshLoginResultData getRefreshLoginResp() {
		return refreshLoginResp;
	}

	public RegisterResultData getRegisterUserResp() {
		return registerUserResp;
	}

	public ResetPasswordResultData getResetPasswordResp() {
		return resetPasswordResp;
	}

}
