/*
 * Request envelope with one exposed slot per cloud operation. Each constructor fills the slot for
 * its argument and leaves the rest null, so which slot is set names the operation. Only the data
 * save and data read constructors mark the request as zipable.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class CloudRequest {

	@Expose
	public LoginRequestData loginReq;
	@Expose
	public RegisterRequestData registerUserReq;
	@Expose
	public UnregisterRequestData deleteUserReq;
	@Expose
	public LogoutRequestData logoutReq;
	@Expose
	public RefreshLoginRequestData refreshLoginReq;
	@Expose
	public DataReadRequestData dataSafeLookUpReq;
	@Expose
	public DataSaveRequestData dataSafeDepositReq;
	@Expose
	public ResetPasswordRequestData resetPasswordReq;
	@Expose
	public UserTokenLoginRequestData loginByUserTokenReq;
	@Expose
	public IMEILoginRequestData loginByLoginTokenReq;

	public boolean isZipable = false;

	public boolean isZipable() {
		return isZipable;
	}

	public CloudRequest(LoginRequestData loginRequestData) {
		loginReq = loginRequestData;
	}

	public CloudRequest(RefreshLoginRequestData refreshLoginRequestData) {
		refreshLoginReq = refreshLoginRequestData;
	}

	public CloudRequest(final TokenizedLoginRequestData tokenizedLoginRequestData) {
		// The slot is chosen by runtime type. Any other TokenizedLoginRequestData subclass, or
		// null, leaves every slot empty.
		if (tokenizedLoginRequestData instanceof UserTokenLoginRequestData) {
			loginByUserTokenReq = (UserTokenLoginRequestData) tokenizedLoginRequestData;
		} else if(tokenizedLoginRequestData instanceof IMEILoginRequestData) {
			loginByLoginTokenReq = (IMEILoginRequestData) tokenizedLoginRequestData;
		}
	}

	public CloudRequest(LogoutRequestData logoutRequestData) {
		logoutReq = logoutRequestData;
	}

	public CloudRequest(UnregisterRequestData unregisterRequestData) {
		deleteUserReq = unregisterRequestData;
	}

	/**
	 * The only constructor that fills two slots, register and delete, in one request.
	 */
	public CloudRequest(RegisterRequestData registerRequestData, UnregisterRequestData unregisterRequestData) {
		registerUserReq = registerRequestData;
		deleteUserReq = unregisterRequestData;
	}

	public CloudRequest(ResetPasswordRequestData resetPasswordRequestData) {
		resetPasswordReq = resetPasswordRequestData;
	}

	public CloudRequest(DataSaveRequestData dataSaveRequestData) {
		dataSafeDepositReq = dataSaveRequestData;
		isZipable = true;
	}

	public CloudRequest(DataReadRequestData dataReadRequestData) {
		dataSafeLookUpReq = dataReadRequestData;
		isZipable = true;
	}
}
