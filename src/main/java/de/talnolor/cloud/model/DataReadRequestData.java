/*
 * Request to read one stored value named by dataSafeKey, authorised by userToken and authKey.
 * CloudRequest marks it as zipable.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class DataReadRequestData extends BaseRequestData {

	@Expose
	public String userToken;
	@Expose
	public String authKey;
	@Expose
	public String dataSafeKey;

	/**
	 * Binds T and S to this type, so inherited base setters also return
	 * DataReadRequestData.Builder and chain with the setters below.
	 */
	public static class Builder extends BaseRequestData.Builder<DataReadRequestData, DataReadRequestData.Builder> {

		public Builder() {
			super(new DataReadRequestData());
		}

		@Override
		public DataReadRequestData.Builder getThis() {
			return this;
		}

		public DataReadRequestData.Builder setAuthKey(String authKey) {
			data.authKey = authKey;
			return this;
		}

		public DataReadRequestData.Builder setDataSafeKey(String dataSafeKey) {
			data.dataSafeKey = dataSafeKey;
			return this;
		}

		public DataReadRequestData.Builder setUserToken(String userToken) {
			data.userToken = userToken;
			return this;
		}
	}

}
